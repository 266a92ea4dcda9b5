/*
 * Turns a string command code into an in-app navigation or event. One static method switches on
 * the code and does one of four things: starts an Android activity, opens a RongIM group chat,
 * hands off to a Flutter page through FlutterUtils, or posts an EventBus event. Most web-tool
 * codes share one pattern: build a URL from an Api constant, pass it through
 * H5Url.replaceNewSystemUrl, then open MarketDetailActivity with "web_url" and "haveShare" false.
 * The other parameters are extra data for particular codes, and partyId is reused as an order,
 * inquiry, goods, enterprise or business id depending on the code. Role-dependent codes read the
 * "sp_is_supplier" flag from SPUtil, and the chat codes read group ids and avatars cached in
 * SPUtil, so those values must be stored before the call.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.merchant.activity.MyQuoteActivity;
import com.quatatra.etamine.merchant.activity.ProductQuoteActivity;
import com.quatatra.etamine.mvp.data.event.MarketEvent;
import com.quatatra.etamine.mvp.data.event.NotificationApproveEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.NotificationResult;
import com.quatatra.etamine.mvp.ui.activity.ContractActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryDetailActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;
import com.quatatra.etamine.mvp.ui.activity.ServiceStewardActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state; all behavior is in the static method, so no instance is needed.
 */
public class CommandCodeUtils {
    /**
     * Dispatches on an exact string match of commandCode, so leading zeros count: "7005" and
     * "07005" are different codes, and only "7005" has a case. A null commandCode throws
     * NullPointerException from the String switch. Parameters that the chosen case does not read
     * are ignored, so callers may pass null for them; isRead is read only by 15001,
     * organizationName only by 070708, and webUrlContract only by 100123 and 100124.
     */
    public static void getCommandCode(Context context, String commandCode,String partyId,String organizationName, String mDetailId, String messageContentType,int isRead,String notification, boolean messageList,String webUrlContract) {
        // Adding a code means adding a case label; Java rejects duplicate labels at compile time,
        // and the textual order of the cases has no effect on matching.
        switch (commandCode) {
            case "01000":///< 导航首页  01000
                Intent huomeIntent = new Intent(context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on the Intents here and below because context may
                // be a non-Activity Context, and Android requires this flag to start an activity
                // from one. setFlags replaces any flags already on the Intent rather than adding
                // to them.
                huomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Codes 01000 and 02000 build the same Intent and differ only in the "mCurPos"
                // extra handed to MainActivity, 0 versus 4.
                huomeIntent.putExtra("mCurPos", 0);
                context.startActivity(huomeIntent);
                break;
            case "02000":///< 导航评价 02000
                Intent pingjiaIntent = new Intent(context, MainActivity.class);
                pingjiaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pingjiaIntent.putExtra("mCurPos", 4);
                context.startActivity(pingjiaIntent);
                break;
            case "03000":///< 探卫键守基础算法 03000
                // The tools entry page comes from its own Api constant, while codes 03001 to 03010
                // append a page name to Api.BASE_H5_URL; every one of these URLs goes through
                // H5Url.replaceNewSystemUrl before use.
                String webUrlTansuan = H5Url.replaceNewSystemUrl(Api.TOOLS_H5);
                Intent tansuanIntent = new Intent(context, MarketDetailActivity.class);
                tansuanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                tansuanIntent.putExtra("web_url", webUrlTansuan);
                // haveShare is false for every tool page opened in this group, so
                // MarketDetailActivity always gets just the URL plus this flag for them.
                tansuanIntent.putExtra("haveShare", false);
                context.startActivity(tansuanIntent);
                break;
            case "03001":///< 长度--长度 03001
                // Worked example: code 03001 builds Api.BASE_H5_URL + "lengthCalc", and the
                // following cases change only that suffix. A new tool page can copy this block,
                // changing just the code and the suffix.
                String webUrlCHANG_JIANSHOU_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "lengthCalc");
                Intent lengthCalcIntent = new Intent(context, MarketDetailActivity.class);
                lengthCalcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lengthCalcIntent.putExtra("web_url", webUrlCHANG_JIANSHOU_INTENT);
                lengthCalcIntent.putExtra("haveShare", false);
                context.startActivity(lengthCalcIntent);
                break;
            case "03002":///< 宽重--长度 03002
                String webUrlKUANZHONG_JIANSHOU_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "fixedLengthWeight");
                Intent fixedLengthWeightIntent = new Intent(context, MarketDetailActivity.class);
                fixedLengthWeightIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fixedLengthWeightIntent.putExtra("web_url", webUrlKUANZHONG_JIANSHOU_INTENT);
                fixedLengthWeightIntent.putExtra("haveShare", false);
                context.startActivity(fixedLengthWeightIntent);
                break;
            case "03003":///< 长宽—控重 03003
                String webUrlCHANGKUAN_KONGZHONG_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "lengtWeightChange");
                Intent lengtWeightChangeIntent = new Intent(context, MarketDetailActivity.class);
                lengtWeightChangeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                lengtWeightChangeIntent.putExtra("web_url", webUrlCHANGKUAN_KONGZHONG_INTENT);
                lengtWeightChangeIntent.putExtra("haveShare", false);
                context.startActivity(lengtWeightChangeIntent);
                break;
            case "03004":///< 长重--长度  03004
                String webUrlCHANGZHONG_JIANSHOU_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "yarnCount");
                Intent yarnCountIntent = new Intent(context, MarketDetailActivity.class);
                yarnCountIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                yarnCountIntent.putExtra("web_url", webUrlCHANGZHONG_JIANSHOU_INTENT);
                yarnCountIntent.putExtra("haveShare", false);
                context.startActivity(yarnCountIntent);
                break;
            case "03005":///< 长重--控重  03005
                String webUrlCHANGZHONG_KONGZHONG_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "weightCalc");
                Intent weightCalcIntent = new Intent(context, MarketDetailActivity.class);
                weightCalcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                weightCalcIntent.putExtra("web_url", webUrlCHANGZHONG_KONGZHONG_INTENT);
                weightCalcIntent.putExtra("haveShare", false);
                context.startActivity(weightCalcIntent);
                break;
            case "03006":///< 面积-缩放  03006
                String webUrlMIANJI_SUOFANG_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "minificationCalc");
                Intent minificationCalcIntent = new Intent(context, MarketDetailActivity.class);
                minificationCalcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                minificationCalcIntent.putExtra("web_url", webUrlMIANJI_SUOFANG_INTENT);
                minificationCalcIntent.putExtra("haveShare", false);
                context.startActivity(minificationCalcIntent);
                break;
            case "03007":///< 大小写转换 03007
                String webUrlDAXIE_ZHUANHUAN_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "upperCase");
                Intent upperCaseIntent = new Intent(context, MarketDetailActivity.class);
                upperCaseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                upperCaseIntent.putExtra("web_url", webUrlDAXIE_ZHUANHUAN_INTENT);
                upperCaseIntent.putExtra("haveShare", false);
                context.startActivity(upperCaseIntent);
                break;
            case "03008":///< 紧重--长重  03008
                String webUrlJINZHONG_CHANZHONG_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "currencyCalc");
                Intent currencyCalcIntent = new Intent(context, MarketDetailActivity.class);
                currencyCalcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                currencyCalcIntent.putExtra("web_url", webUrlJINZHONG_CHANZHONG_INTENT);
                currencyCalcIntent.putExtra("haveShare", false);
                context.startActivity(currencyCalcIntent);
                break;
            case "03009":///< 验票报告 03009
                String webUrlYANPIAOBAO_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "costing");
                Intent costingIntent = new Intent(context, MarketDetailActivity.class);
                costingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                costingIntent.putExtra("web_url", webUrlYANPIAOBAO_INTENT);
                costingIntent.putExtra("haveShare", false);
                context.startActivity(costingIntent);
                break;

            case "03010":///< 潘通颜色 03010
                String webUrlPANTONE_YANSE_INTENT = H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + "pantone");
                Intent pantoneYanseIntent = new Intent(context, MarketDetailActivity.class);
                pantoneYanseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pantoneYanseIntent.putExtra("web_url", webUrlPANTONE_YANSE_INTENT);
                pantoneYanseIntent.putExtra("haveShare", false);
                context.startActivity(pantoneYanseIntent);
                break;

            case "05000"://成品仓 05000
                // 05000 uses a dedicated constant, Api.FINISHED_COST_H5, instead of a BASE_H5_URL
                // suffix; it sits among the 03xxx cases, but switch order does not affect
                // matching.
                String webUrlZiXingKuCheng = H5Url.replaceNewSystemUrl(Api.FINISHED_COST_H5);
                Intent ziXingKuChengIntent = new Intent(context, MarketDetailActivity.class);
                ziXingKuChengIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ziXingKuChengIntent.putExtra("web_url", webUrlZiXingKuCheng);
                ziXingKuChengIntent.putExtra("haveShare", false);
                context.startActivity(ziXingKuChengIntent);
                break;
            case "04000":///< 服务管家 04000
                Intent kefuIntent = new Intent(context, ServiceStewardActivity.class);
                kefuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(kefuIntent);
                break;

            case "06000":///< 消息中心 06000
                Intent xiaoxiIntent = new Intent(context, MainActivity.class);
                xiaoxiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                xiaoxiIntent.putExtra("mCurPos", 3);
                context.startActivity(xiaoxiIntent);
                break;

            case "06001"://用纱宝助手 06001
                // The group id and avatar come from values cached in SPUtil under the
                // service_help_* keys, so they must have been saved before this code runs for the
                // intended group to open.
                String groupIdHelp = SPUtil.getString("service_help_id", "");
                String groupAvatarHelp = SPUtil.getString("service_help_info_avatar", "");
                Bundle bundleHelp = new Bundle();
                // The avatar reaches the conversation screen through the Bundle under
                // "groupAvatar"; the check skips only a null value.
                if (groupAvatarHelp != null) {
                    bundleHelp.putString("groupAvatar", groupAvatarHelp);
                }
                // Both chat codes open a GROUP conversation through the RongIM singleton. 06001
                // takes its title from a string resource and 06002 from a literal.
                Conversation.ConversationType conversationTypeHelp = Conversation.ConversationType.GROUP;
                String titleHelp = context.getResources().getString(R.string.yousha_assistant);
                RongIM.getInstance().startConversation(context, conversationTypeHelp, groupIdHelp, titleHelp, bundleHelp);
                break;

            case "06002"://在线客服 06002
                // 06002 mirrors 06001 but reads the service_group_* keys, so each chat keeps its
                // own cached id and avatar.
                String groupId = SPUtil.getString("service_group_id", "");
                String groupAvatar = SPUtil.getString("service_group_info_avatar", "");
                Bundle bundle = new Bundle();
                if (groupAvatar != null) {
                    bundle.putString("groupAvatar", groupAvatar);
                }
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String title = "在线客服";
                RongIM.getInstance().startConversation(context, conversationType, groupId, title, bundle);
                break;

            case "06003":/// 消息通知  06003
                Intent notificationIntent = new Intent(context, NotificationMessageListActivity.class);
                // 06003, 07000, 15000 and 16000 start their screens with no extras at all.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(notificationIntent);
                break;

            case "07000":///< 进入全部订单 07000
                Intent allOrderIntent = new Intent(context, OrderManageActivity.class);
                allOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(allOrderIntent);
                break;
            case "07001":///< 进入单个订单 07001
                Intent singleOrderIntent = new Intent(context, OrderManageActivity.class);
                singleOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 07001, 07003 and 07004 all open OrderManageActivity with an "mInitIndex" of 3, 4
                // or 5, while 07000 passes none. Only 07001 also forwards mDetailId and
                // messageContentType.
                singleOrderIntent.putExtra("mInitIndex", 3);
                singleOrderIntent.putExtra("mDetailId", mDetailId);
                singleOrderIntent.putExtra("messageContentType", messageContentType);
                context.startActivity(singleOrderIntent);
                break;
            case "07003":///< 进入待评价订单 07003
                Intent pingJiaIntent = new Intent(context, OrderManageActivity.class);
                pingJiaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pingJiaIntent.putExtra("mInitIndex", 4);
                context.startActivity(pingJiaIntent);
                break;
            case "07004":///< 进入仅售后订单 07004
                Intent shouhouIntent = new Intent(context, OrderManageActivity.class);
                shouhouIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shouhouIntent.putExtra("mInitIndex", 5);
                context.startActivity(shouhouIntent);
                break;
            case "08000": ///< 进入修改询单 08000
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "publishListPage");
                }
                break;
            case "09000": ///< 我的足迹 09000
                // For the Flutter codes, the page opens only when context is an Activity; for any
                // other Context the case does nothing.
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "footMarkPage");
                }
                break;
            case "10000": ///< 我的关注 10000
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "goodsFollowsPage");
                }
                break;
            case "11000": ///< 我的积分 11000
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "integralPage");
                }
                break;
            case "12000": ///< 收货地址 12000
                try {
                    // The address page receives the JSON text {"isSelected":false} as its
                    // argument.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("isSelected", false);
                    if (context instanceof Activity) {
                        FlutterUtils.jumpToAddressList((Activity) context, "addressPage", jsonObject.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "13000": ///< 购物车 13000
                // 13000 and 14000 pass an empty argument through codeJumpToSingleFlutterActivity,
                // while 50000 uses jumpToSingleFlutterActivity; keep the exact FlutterUtils method
                // when copying a case.
                if (context instanceof Activity) {
                    FlutterUtils.codeJumpToSingleFlutterActivity((Activity) context, "shoppingCartListPage", "");
                }
                break;
            case "14000": ///< 企业信息 14000
                if (context instanceof Activity) {
                    FlutterUtils.codeJumpToSingleFlutterActivity((Activity) context, "enterprisePage", "");
                }
                break;
            case "15000": ///< 询单管理 15000
                Intent inquiryManager = new Intent(context, InquiryManageActivity.class);
                inquiryManager.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inquiryManager);
                break;
            case "16000": ///< 身份信息 16000
                Intent userinfo = new Intent(context, UserInfoActivity.class);
                userinfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(userinfo);
                break;
            case "17000": ///< 关于我们 17000
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "aboutPage");
                }
                break;
            case "18000": ///< 设置 18000
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "settingPage");
                }
                break;
            case "50000": ///< 搜索列表 50000
                if (context instanceof Activity) {
                    FlutterUtils.jumpToSingleFlutterActivity((Activity) context, "searchListPage", "");
                }
                break;
            case "40001": ///< 跳转待发货, 40001
                Intent pendingDeliverryIntent;
                // The supplier flag chooses the home screen. True opens MainHomeActivity with
                // mCurPos 1, while false or unset opens MainActivity with mCurPos 2. Both branches
                // post MarketEvent(1) before the activity starts.
                if (SPUtil.getBoolean("sp_is_supplier", false)) {   //纱商首页
                    EventBusUtil.post(new MarketEvent(1));
                    pendingDeliverryIntent = new Intent(context, MainHomeActivity.class);
                    pendingDeliverryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pendingDeliverryIntent.putExtra("mCurPos", 1);
                } else {   //织厂首页
                    EventBusUtil.post(new MarketEvent(1));
                    pendingDeliverryIntent = new Intent(context, MainActivity.class);
                    pendingDeliverryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pendingDeliverryIntent.putExtra("mCurPos", 2);
                }
                context.startActivity(pendingDeliverryIntent);
                break;
            case "40002": ///< 跳转待收货, 40002
                // 40002 routes like 40001, but posts MarketEvent(1) once before the branch instead
                // of inside each branch, so 40001 and 40002 end with the same event and the same
                // screen.
                EventBusUtil.post(new MarketEvent(1));
                Intent pendingReceiptIntent;
                if (SPUtil.getBoolean("sp_is_supplier", false)) {   //纱商首页
                    pendingReceiptIntent = new Intent(context, MainHomeActivity.class);
                    pendingReceiptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pendingReceiptIntent.putExtra("mCurPos", 1);
                } else {   //织厂首页
                    pendingReceiptIntent = new Intent(context, MainActivity.class);
                    pendingReceiptIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pendingReceiptIntent.putExtra("mCurPos", 2);
                }
                context.startActivity(pendingReceiptIntent);
                break;
            case "40003": ///< 跳转待付款, 40003
                // 40003 differs from 40002 only in the event value, MarketEvent(2) instead of 1;
                // the supplier branch is identical.
                EventBusUtil.post(new MarketEvent(2));
                Intent formPaymentIntent;
                if (SPUtil.getBoolean("sp_is_supplier", false)) {   //纱商首页
                    formPaymentIntent = new Intent(context, MainHomeActivity.class);
                    formPaymentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    formPaymentIntent.putExtra("mCurPos", 1);
                } else {   //织厂首页
                    formPaymentIntent = new Intent(context, MainActivity.class);
                    formPaymentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    formPaymentIntent.putExtra("mCurPos", 2);
                }
                context.startActivity(formPaymentIntent);
                break;
            case "7005": ///< 跳转订单专用 7005
                try {
                JSONObject jsonObject2 = new JSONObject();
                // partyId carries the order id here. Android's org.json put removes the key when
                // the value is null, so a null partyId produces {"isFromOrderList":false} with no
                // orderId.
                jsonObject2.put("orderId", partyId);
                jsonObject2.put("isFromOrderList", false);
                if (context instanceof Activity) {
                    FlutterUtils.jumpToSingleFlutterActivity((Activity) context, "orderDetail", jsonObject2.toString());
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "15001": ///< 跳转询单专用 15001
                Intent orderIntent = new Intent(context, InquiryDetailActivity.class);
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For 15001, partyId is the inquiry id and is forwarded as "inquiryId" along with
                // the message fields; this is the only case that passes isRead on.
                orderIntent.putExtra("inquiryId", partyId);//询单id
                orderIntent.putExtra("mDetailId", mDetailId);
                orderIntent.putExtra("messageContentType", messageContentType);
                orderIntent.putExtra("isRead", isRead);
                context.startActivity(orderIntent);
                break;
            case "01001": ///< 商品详情 01001
                Intent returnHomeActivityIntent = new Intent(context, MarketDetailActivity.class);
                returnHomeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundleData = new Bundle();
                // The goods detail URL is Api.GOOD_DETAIL_H5 with partyId appended. For example,
                // partyId "123" yields GOOD_DETAIL_H5 + "123", and a null partyId is appended as
                // the text "null" by string concatenation.
                bundleData.putString("web_url", H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + partyId));
                bundleData.putBoolean("hideTitle", true);
                bundleData.putBoolean("showCompare", true);
                bundleData.putBoolean("showShoppingCar", true);
                // Unlike the other web pages, these extras are gathered in a Bundle and added with
                // putExtras, and haveShare is not set.
                bundleData.putBoolean("messageList", messageList);
                bundleData.putString("mDetailId", mDetailId);
                bundleData.putString("messageContentType", messageContentType);
                // Only whether notification is null matters: any non-null value is replaced by the
                // fixed text "notification", and null leaves the key absent.
                if (notification != null) {
                    bundleData.putString("notification", "notification");
                }
                returnHomeActivityIntent.putExtras(bundleData);
                context.startActivity(returnHomeActivityIntent);
                break;
            case "100123": ///< 网页 100123
                Intent webUrlIntent = new Intent(context, MarketDetailActivity.class);
                webUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // For both 100123 and 100124, webUrlContract is used as given, without
                // H5Url.replaceNewSystemUrl, so the caller must supply the final URL.
                webUrlIntent.putExtra("web_url", webUrlContract);
                webUrlIntent.putExtra("haveShare", false);
                context.startActivity(webUrlIntent);
                break;
            case "100124": ///< 合同 100124
                Intent webUrlContracIntent = new Intent(context, ContractActivity.class);
                webUrlContracIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webUrlContracIntent.putExtra("web_url", webUrlContract);
                context.startActivity(webUrlContracIntent);
                break;
            case "8000": /*8000*/
                Intent myQuoteIntent = new Intent(context, MyQuoteActivity.class);
                myQuoteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 8000, 8001 and 8003 open their screens without using any parameter; 8003 only
                // adds a fixed "position" of 0.
                context.startActivity(myQuoteIntent);
                break;
            case "8001": ///< 产品报价 8001
                Intent productQuoteIntent = new Intent(context, ProductQuoteActivity.class);
                productQuoteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(productQuoteIntent);
                break;
            case "8003": /*8003*/
                Intent sendIntent = new Intent(context, PostMessageActivity.class);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra("position", 0);
                context.startActivity(sendIntent);
                break;
            case "070707": /*070707*/
                String webUrl = null;
                String webUrlSource ;
                // A non-null partyId selects the enterprise status page with "&id=" plus the id
                // appended; for example, partyId "42" gives ENTER_PRISE_VISA_STATUS + "&id=42". A
                // null partyId selects the personal status page. Both branches go through
                // H5Url.replaceNewSystemUrl, and the initial null in webUrl is always overwritten.
                if (partyId != null) {
                    webUrl = Api.ENTER_PRISE_VISA_STATUS + "&id=" + partyId;
                    webUrlSource = H5Url.replaceNewSystemUrl(webUrl);
                } else {
                    webUrl = Api.PERSON_VISA_STATUS;
                    webUrlSource = H5Url.replaceNewSystemUrl(webUrl);
                }
                Intent userVisaIntent = new Intent(context, MarketDetailActivity.class);
                userVisaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                userVisaIntent.putExtra("web_url", webUrlSource);
                userVisaIntent.putExtra("mDetailId", mDetailId);
                userVisaIntent.putExtra("messageContentType", messageContentType);
                if (notification != null) {
                    userVisaIntent.putExtra("notification", "notification");
                }
                userVisaIntent.putExtra("haveShare", false);
                // This page gets the same message extras as 01001 (mDetailId, messageContentType,
                // the notification marker, messageList), but through separate putExtra calls and
                // with haveShare false.
                userVisaIntent.putExtra("messageList", messageList);
                context.startActivity(userVisaIntent);
                break;
            case "070708": /*070708*/
                // 070708 starts no screen and ignores context. It copies partyId as the business
                // id and organizationName as the company name into a MessageInfoBean, then posts
                // it in a NotificationApproveEvent for EventBus subscribers.
                NotificationResult.MessageInfoBean messageInfoBean = new NotificationResult.MessageInfoBean();
                messageInfoBean.setBusinessId(partyId);
                messageInfoBean.setCompanyName(organizationName);
                NotificationApproveEvent notificationApproveEvent = new NotificationApproveEvent(messageInfoBean);
                EventBusUtil.post(notificationApproveEvent);
                break;
            case "070709": ///< 优惠券 070709
                if (context instanceof Activity) {
                    FlutterUtils.jumpToFlutterPage((Activity) context, "couponListPage");
                }
                break;
            // Codes with no case, including ones that differ only in leading zeros, end here and
            // are ignored without error.
            default:
                break;
        }
    }
}
