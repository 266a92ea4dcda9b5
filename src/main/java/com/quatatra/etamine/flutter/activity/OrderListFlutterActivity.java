/*
 * Hosts a Flutter page inside a native activity and answers its method channel. Each call from
 * Flutter is routed by method name to a native screen, a shared cart update or an EventBus event.
 * The screens include payment web pages, comments, contracts, customer-service chat, enterprise
 * pages and notification details. Financial payment runs asynchronously: financialPayment builds a
 * credit request, FinanceViewModel sends it, and the observer registered in initObserve opens an
 * external app or a browser page from the reply. In the other direction, EventBus subscribers,
 * onResume and the speech callback push refresh calls and recognized text to Flutter over
 * singleMethodChannel, while the inherited targetPage decides which of these features are active.
 */
package com.quatatra.etamine.flutter.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.flutter.event.RefreshOrderListEvent;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.home.util.XFUtils;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.NotificationEvent;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.data.event.RefreshMarketDetailEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartCountEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.FlutterParamsBean;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;
import com.quatatra.etamine.mvp.ui.activity.ContractActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderCertificationDialogFragment;
import com.quatatra.etamine.mvvm.viewmodel.FinanceViewModel;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.CommandCodeUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.ShoppingCarManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.flutter.plugin.common.MethodChannel;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 功能描述:跳转订单列表flutter页面
 */
public class OrderListFlutterActivity extends FlutterAttachActivity implements XFUtils.onTranscodingResult{


    /**
     * Holds the certification prompt; a new dialog is created and stored here each time
     * showAuthTipsDialog runs.
     */
    private OrderCertificationDialogFragment dialogFragment;
    /**
     * Stays true until the first onResume completes, so cart data is refreshed only when the user
     * comes back to the page, not on its first display.
     */
    private boolean isFirstStart = true;
    /**
     * Built only when targetPage is "searchListPage" and null otherwise; onDestroy checks for null
     * before releasing it.
     */
    private XFUtils xfUtils;
    /**
     * Activity-scoped view model whose mCreditApplyResult carries the reply to the credit request
     * sent by financialPayment.
     */
    private FinanceViewModel financeViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is forced on every API level except 26 (Build.VERSION_CODES.O), where the
        // requested orientation is left as declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
        }

        // Only the search list page gets a speech helper, and this activity registers as its
        // listener so that recognized text reaches onSuccess and then Flutter.
        if (targetPage.equals("searchListPage")) {
            xfUtils = new XFUtils.Builder().build(this);
            xfUtils.setOnTranscodingResult(this);
        }

        // The view model must exist before initObserve runs, because the observer is attached to
        // its LiveData and financialPayment later calls it.
        financeViewModel = new ViewModelProvider(this).get(FinanceViewModel.class);
        initObserve();

        // Every call first passes through commonMethodCall, then through the name checks below; a
        // name matching none of them is handled only by commonMethodCall. None of these branches
        // replies on result.
        nativeMethodChannel.setMethodCallHandler((call, result) -> {
            commonMethodCall(call, result);
            // One Gson instance is shared by the branches that parse call.arguments, which arrive
            // as JSON text and are read through toString().
            Gson gson = new Gson();
            if (call.method.equals("contactService")) {
                //调用在线客服
                String groupId = SPUtil.getString("service_group_id", "");
                // The customer-service group id comes from SharedPreferences with an empty
                // default; if it is empty the user sees a toast and no chat opens.
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtil.show2Txt("群id无效，请确认后重试");
                    return;
                }

                String groupInfoAvatar = SPUtil.getString("service_group_info_avatar", "");
                String groupInfoName = SPUtil.getString("service_group_info_name", "");

                Bundle bundle = new Bundle();
                if (groupInfoAvatar != null) {
                    bundle.putString("groupAvatar", groupInfoAvatar);
                }

                if (groupInfoName != null) {
                    bundle.putString("title", groupInfoName);
                }
                // The chat header shows a fixed goods name for customer service, while the stored
                // group name becomes both the conversation title and the bundle title.
                bundle.putString("goodsName", "在线客服"); //顶部商品名称

                // Opens a RongIM group conversation with the stored group id, passing avatar,
                // title and goods name through the bundle.
                RongIM.getInstance().startConversation(OrderListFlutterActivity.this, Conversation.ConversationType.GROUP, groupId, groupInfoName, bundle);
            } else if (call.method.equals("orderPayToHTML")) {
                //跳转订单支付页面
                if (call.arguments != null) {
                    // Only getOrderId is used from the parsed order: the pay page URL is
                    // ORDER_PAY_H5 followed by the order id, passed through replaceNewSystemUrl.
                    ConfirmOrderResult mOrderResult = gson.fromJson(call.arguments.toString(), ConfirmOrderResult.class);
                    Intent intent = new Intent(OrderListFlutterActivity.this, MarketDetailActivity.class);
                    intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.ORDER_PAY_H5 + mOrderResult.getOrderId()));
                    intent.putExtra("haveShare", false);
                    intent.putExtra("hideTitle", true);
                    startActivity(intent);
                }
            } else if (call.method.equals("orderCommitAppraise")) {
                //跳转评价页面
                if (call.arguments != null) {
                    // The whole parsed ConfirmOrderResult is passed as an extra so CommentActivity
                    // can read the order being rated.
                    ConfirmOrderResult mOrderResult = gson.fromJson(call.arguments.toString(), ConfirmOrderResult.class);
                    Intent intent = new Intent(OrderListFlutterActivity.this, CommentActivity.class);
                    intent.putExtra("ConfirmOrderResult", mOrderResult);
                    startActivity(intent);
                }
            } else if (call.method.equals("orderListToDetail")) {
                //跳转订单列表详情
                if (call.arguments != null) {
                    // The raw JSON argument is forwarded unchanged to the order detail Flutter
                    // page.
                    FlutterUtils.jumpToOrderDetail(this, "orderDetail", call.arguments.toString(), true);
                }
            } else if (call.method.equals("bankPayment")) {
                //金融支付
                OrderListBean orderListBean = gson.fromJson(call.arguments.toString(), OrderListBean.class);
                // A recMethod of "3" opens the H5 pay page with orderNo and businessNo as
                // receivePaymentBillId; any other value, including null, goes to financialPayment.
                // For example, recMethod "1" triggers a credit request with the first token type.
                if (orderListBean.recMethod != null && orderListBean.recMethod.equals("3")) {
                    Intent intent = new Intent(OrderListFlutterActivity.this, MarketDetailActivity.class);
                    intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.ORDER_PAY_H5 + orderListBean.orderNo + "&receivePaymentBillId=" + orderListBean.businessNo));
                    intent.putExtra("haveShare", false);
                    intent.putExtra("hideTitle", true);
                    startActivity(intent);

                } else {
                    //金融支付,调取金融接口
                    financialPayment(orderListBean);
                }
            } else if (call.method.equals("goToHomeAction")) {
                // Returns to MainActivity on tab position 0 and finishes this activity so it
                // leaves the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("mCurPos", 0);
                startActivity(intent);
                finish();
            } else if (call.method.equals("openNoticeDetail")) {
                //跳转通知消息详情
                NotificationMessageListBean mInfo = gson.fromJson(call.arguments.toString(), NotificationMessageListBean.class);
                // Parsed bean goes to openNoticeDetail, which tolerates null fields and an unknown
                // message type by doing nothing.
                openNoticeDetail(mInfo);
            } else if (call.method.equals("readNotice")) {
                //通知消息已读
                EventBusUtil.post(new NotificationEvent());
            } else if ("orderSignatureContractAction".equals(call.method)) {
                //签署电子合同
                String jsonData = call.arguments.toString();
                // Here the argument string itself is the web URL for signing, with no parsing or
                // URL rewriting.
                Intent intent = new Intent(OrderListFlutterActivity.this, MarketDetailActivity.class);
                intent.putExtra("web_url", jsonData);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            } else if ("orderCheckContractAction".equals(call.method)) {
                //查看合同
                String jsonData = call.arguments.toString();
                // As with signing, the argument is taken as the contract URL and handed to
                // ContractActivity unchanged.
                Intent intent = new Intent(OrderListFlutterActivity.this, ContractActivity.class);
                intent.putExtra("web_url", jsonData);
                startActivity(intent);
            } else if (call.method.equals("clickSearchWordsAction")) {
                //点击关键词
                try {
                    // The keyword bean is enriched with the current cart goods list, re-serialized
                    // and sent to the search result page, and then this page finishes; any
                    // exception is printed and the page stays open.
                    String jsonData = call.arguments.toString();
                    Gson gsonKeyWords = new Gson();
                    FlutterParamsBean keywords = gsonKeyWords.fromJson(jsonData, FlutterParamsBean.class);
                    keywords.setSelectGoodsList(ShoppingCarManager.getInstance().mGoodsList);//把购物车集合构建出来传到fluttr
                    FlutterUtils.jumpToGoodsList(this, "searchResultPage", gsonKeyWords.toJson(keywords));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (call.method.equals("clickActivityAction")) {
                //跳转活动详情
                String jsonData = call.arguments.toString();

                Bundle mBundle = new Bundle();
                mBundle.putString("web_url", jsonData);
                // start comes from the base activity and launches MarketDetailActivity with the
                // argument as web_url.
                start(MarketDetailActivity.class, mBundle);

            } else if (call.method.equals("voiceRecordAction")) {
                // Asks for microphone permission; on grant the speech helper starts, and its text
                // returns through onSuccess.
                requestAudioPermission();
            } else if (call.method.equals("updateShoppingCartCountNotice")) {
                //修改购物车数量的通知
                //获取购物车数量
                try {
                    // Example: arguments {"count":3,"deleteGoodsIds":["a","b"]} set shoppingCarNum
                    // to 3, build the list [a, b], drop cart entries equal to those ids, then post
                    // the three events with 3. A missing count reads as 0 via optInt, and a
                    // missing array leaves the list empty.
                    JSONObject jsonObject = new JSONObject(call.arguments.toString());
                    int count = jsonObject.optInt("count");
                    JSONArray deleteIdsArray = jsonObject.optJSONArray("deleteGoodsIds"); //需要删除的商品id集合
                    List<String> deleteGoodsIds = new ArrayList<>();
                    if (deleteIdsArray != null && deleteIdsArray.length() > 0) {
                        for (int i = 0; i < deleteIdsArray.length(); i++) {
                            String goodsId = deleteIdsArray.getString(i);
                            deleteGoodsIds.add(goodsId);
                        }
                    }

                    // The global count is written before the events are posted so that subscribers
                    // read the new value.
                    MyApplication.shoppingCarNum = count; //购物车数量

                    EventBusUtil.post(new RefreshShoppingCartCountEvent());//同步更新全部购物车的数量
                    // Removal is skipped when no ids were sent or when the shared cart list has
                    // not been created.
                    if (deleteGoodsIds.size() > 0 && ShoppingCarManager.getInstance().mGoodsList != null) {
                        for (int i = 0; i < deleteGoodsIds.size(); i++) {
                            for (int j = 0; j < ShoppingCarManager.getInstance().mGoodsList.size(); j++) {
                                if (deleteGoodsIds.get(i).equals(ShoppingCarManager.getInstance().mGoodsList.get(j))) {
                                    ShoppingCarManager.getInstance().mGoodsList.remove(j);
                                }
                            }
                        }
                    }

                    // Both refresh events go out even when nothing was removed, so every open cart
                    // view resyncs after any count change.
                    EventBusUtil.post(new RefreshShoppingCarDataListEvent(-1));//刷新购物车列表
                    EventBusUtil.post(new RefreshMarketDetailEvent(count));//刷新购物车数量

                } catch (Exception e) {
                    // Any JSON error is only logged; fields updated before the failure keep their
                    // new values.
                    Log.e("yousha", "调用分享方法出现异常:" + e);
                }
            } else if (call.method.equals("orderCommitAction")) {
                //下单询价
                jumpToOrderAsk(call.arguments.toString());
            } else if (call.method.equals("certificationCompanyAction")) {
                //去认证公司
                showAuthTipsDialog();
            } else if (call.method.equals("shoppingCartListAction")) {
                //跳转购物车列表
                FlutterUtils.jumpToSingleFlutterActivity(this, "shoppingCartListPage", "");
            } else if (call.method.equals("searchGoodsListAction")) {
                //跳转搜索商品列表
                FlutterUtils.jumpToSingleFlutterActivity(this, "searchListPage", "");
            } else if (call.method.equals("checkEnterprise")) {
                //查看企业信息
                String jsonData = call.arguments.toString();
                // Enterprise pages use ENTER_PRISE_VISA_STATUS plus the parsed id and a status
                // flag: 0 for checkEnterprise, 1 for checkRecordEnterprise, and no id or status
                // for applyEnterprise.
                EnterPriseVisaListResult bean = new Gson().fromJson(jsonData, EnterPriseVisaListResult.class);

                String Url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS + "&id=" + bean.getId() + "&status=" + 0);
                Intent intent = new Intent(this, MarketDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on these enterprise intents, as it is for the
                // certification page.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("web_url", Url);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            } else if (call.method.equals("checkRecordEnterprise")) {
                String jsonData = call.arguments.toString();
                EnterPriseVisaListResult bean = new Gson().fromJson(jsonData, EnterPriseVisaListResult.class);

                String Url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS + "&id=" + bean.getId() + "&status=" + 1);
                Intent intent = new Intent(this, MarketDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("web_url", Url);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            } else if (call.method.equals("applyEnterprise")) {
                String Url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS);
                Intent intent = new Intent(this, MarketDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("web_url", Url);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            }

        });

    }


    /**
     * android 6.0 以上需要动态申请权限
     */
    private void requestAudioPermission() {
        // requestEach emits one Permission result per requested permission, here only
        // RECORD_AUDIO; a grant calls xfUtils.start(true) and a denial is only logged.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {
                        xfUtils.start(true);
                    } else {
                        Timber.e("%s is denied.", permission.name);
                    }
                });
    }


    /**
     * 跳转下单询价页面
     */
    private void jumpToOrderAsk(String jsonData) {
        // Wraps the raw cart JSON as a string field. For example, "[{...}]" becomes
        // {"sourceType":"1","shoppingCartListJsonStr":"[{...}]"}, with the inner JSON escaped as
        // text. Null or empty input shows the "please select goods" toast instead.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sourceType","1");
                jsonObject.put("shoppingCartListJsonStr", jsonData);
                FlutterUtils.ConfirmOrderFlutterActivity(this, jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show2Txt("请选择商品");
        }

    }

    /**
     * 跳转到认证页面
     */
    private void showAuthTipsDialog() {
        // The confirm button opens the CHOOSE_CERTIFICATION web page in a new task; cancel only
        // closes the dialog. The dialog is shown under this class's name as fragment tag.
        dialogFragment = new OrderCertificationDialogFragment();
        dialogFragment.setTitle("亲～认证后才能下单哦！");
        dialogFragment.setCancelTitle("取消");
        dialogFragment.setConfirmTitle("我要认证");
        dialogFragment.setListener(new OrderCertificationDialogFragment.IChangeAuthDialogListener() {
            @Override
            public void onConfirm() {
                //跳转认证页面
                String authUrl = H5Url.replaceNewSystemUrl(Api.CHOOSE_CERTIFICATION);
                Intent intent = new Intent(OrderListFlutterActivity.this, MarketDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("web_url", authUrl);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });

        dialogFragment.show(getSupportFragmentManager(), getClass().getName());
    }


    /**
     * 跳转通知消息详情
     */
    private void openNoticeDetail(NotificationMessageListBean mInfo) {
        // Dispatches by messageContentType. A null bean or null type does nothing, and each known
        // type also needs its id, code or URL to be non-null before anything opens.
        if (mInfo != null && mInfo.getMessageContentType() != null) {
            if (mInfo.getMessageContentType().equals("goods_recommend")) {
                //商品跳转的
                if (mInfo.getRecommendId() != null) {
                    Intent intent = new Intent(this, MarketDetailActivity.class);
                    Bundle mBundle = new Bundle();
                    // Goods notices open GOOD_DETAIL_H5 plus recommendId plus "&isRead=1", with
                    // extras that enable comparison and the cart on the detail page and identify
                    // the notification.
                    mBundle.putString("web_url", H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + mInfo.getRecommendId() + "&isRead=1"));
                    mBundle.putBoolean("hideTitle", true);
                    mBundle.putBoolean("showCompare", true);
                    mBundle.putBoolean("showShoppingCar", true);
                    mBundle.putBoolean("messageList", true);
                    mBundle.putString("notification", "notification");
                    mBundle.putString("mDetailId", mInfo.getmDetailId());
                    mBundle.putString("messageContentType", mInfo.getMessageContentType());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }

            } else if (mInfo.getMessageContentType().equals("article_recommend")) {
                //文章跳转
                if (mInfo.getRecommendId() != null && mInfo.getRecommendId() != null) {
                    Intent intent = new Intent(this, MarketDetailActivity.class);
                    // Article notices build MARKET_DETAIL_H5 plus recommendId and pass the whole
                    // bean so the detail page can use the message.
                    intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + mInfo.getRecommendId() + "&isRead=1"));
                    intent.putExtra("notification", "notification");
                    intent.putExtra("mDetailId", mInfo.getmDetailId());
                    intent.putExtra("messageContentType", mInfo.getMessageContentType());
                    intent.putExtra("messageList", true);
                    intent.putExtra("NotificationMessageListBean", mInfo);
                    startActivity(intent);
                }

            } else if (mInfo.getMessageContentType().equals("quotes_recommend")) {
                if (mInfo.getRecommendCode() != null && mInfo.getRecommendCode() != null) {
                    Bundle mBundle = new Bundle();
                    // Quote notices key on recommendCode instead of recommendId and use the dark
                    // style; the empty mBundle is passed as start options.
                    String url = H5Url.replaceNewSystemUrl(Api.MARKET_INDEX_DETAIL_H5 + mInfo.getRecommendCode() + "&isRead=1");
                    Intent intent = new Intent(this, MarketDetailActivity.class);
                    intent.putExtra("web_url", url);
                    intent.putExtra("notification", "notification");
                    intent.putExtra("mDetailId", mInfo.getmDetailId());
                    intent.putExtra("messageContentType", mInfo.getMessageContentType());
                    intent.putExtra("darkStyle", true);
                    intent.putExtra("messageList", true);
                    intent.putExtra("haveShare", false);
                    intent.putExtra("NotificationMessageListBean", mInfo);
                    startActivity(intent, mBundle);
                }

            } else if (mInfo.getMessageContentType().equals("activity_recommend")) {
                //活动详情跳转H5
                if (mInfo.getRecommendUrl() != null && mInfo.getRecommendUrl() != null) {
                    try {
                        // Activity notices open only while now is before effectiveDate, parsed as
                        // "yyyy-MM-dd HH:mm:ss". A null date or a past date shows the expired
                        // toast, and a parse failure is printed with nothing shown.
                        if (mInfo.getEffectiveDate() != null) {
                            String expireStr = mInfo.getEffectiveDate();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date nowDate = new Date();
                            Date expireDate = sdf.parse(expireStr);
                            if (nowDate.before(expireDate)) {
                                Intent intent = new Intent(this, MarketDetailActivity.class);
                                String url = ((mInfo.getRecommendUrl().contains("?")) ? (mInfo.getRecommendUrl() + "&isRead=1") : (mInfo.getRecommendUrl() + "?isRead=1"));
                                intent.putExtra("web_url", url);
                                intent.putExtra("notification", "notification");
                                intent.putExtra("mDetailId", mInfo.getmDetailId());
                                intent.putExtra("messageContentType", mInfo.getMessageContentType());
                                intent.putExtra("haveShare", true);
                                intent.putExtra("messageList", true);
                                intent.putExtra("NotificationMessageListBean", mInfo);
                                startActivity(intent);
                            } else {
                                //已过期
                                ToastUtil.show2Txt("活动已过期");
                            }
                        } else {
                            //已过期
                            ToastUtil.show2Txt("活动已过期");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (mInfo.getMessageContentType().equals("system")) {
                //系统提示
                if (mInfo.getCommandCode() != null) {
                    // System and coupon notices both delegate to CommandCodeUtils with the same
                    // arguments, which chooses the target from the command code.
                    CommandCodeUtils.getCommandCode(this, mInfo.getCommandCode(), mInfo.getBusinessId(), mInfo.getCompanyName(), mInfo.getmDetailId(), mInfo.getMessageContentType(), mInfo.getRead(), "notification", true, mInfo.getLinkUrl());
                }

            } else if (mInfo.getMessageContentType().equals("coupon_notice")) {
                if (mInfo.getCommandCode() != null) {
                    CommandCodeUtils.getCommandCode(this, mInfo.getCommandCode(), mInfo.getBusinessId(), mInfo.getCompanyName(), mInfo.getmDetailId(), mInfo.getMessageContentType(), mInfo.getRead(), "notification", true, mInfo.getLinkUrl());
                }

            }
        }
    }


    /**
     * 金融支付
     */
    private void financialPayment(OrderListBean orderListBean) {
        // Loading is shown here and hidden in the mCreditApplyResult observer, so the spinner
        // stays until the view model posts a reply.
        showLoading();
        CreditApplyBean creditApplyBean = new CreditApplyBean();
        CreditApplyBean.OrderIdsBean orderIdsBean = new CreditApplyBean.OrderIdsBean();
        orderIdsBean.setOrderId(orderListBean.orderNo);
        // A single order is sent: its orderNo and orderLockPrice as text, for example 1200.5
        // becomes "1200.5".
        orderIdsBean.setOrderMoney(String.valueOf(orderListBean.orderLockPrice));
        ArrayList<CreditApplyBean.OrderIdsBean> orderIds = new ArrayList<>();
        orderIds.add(orderIdsBean);
        creditApplyBean.setOrderIds(orderIds);
        creditApplyBean.setNavType("2");
        // The token type is set only for recMethod "1" or "2"; other values leave it unset,
        // because "3" never reaches this method.
        if (orderListBean.recMethod != null && orderListBean.recMethod.equals("1")) {
            creditApplyBean.setTokenType("KHJR");
        } else if (orderListBean.recMethod != null && orderListBean.recMethod.equals("2")) {
            creditApplyBean.setTokenType("PING_AN");
        }
        // The operator name is read from the logged-in user info with no null check, unlike the
        // business fields below.
        creditApplyBean.setOperatorName(MemberUtils.getUserInfo().getUserName());

        creditApplyBean.setType(1);
        if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getBusiSource() != null){
            creditApplyBean.setBusiSource(MemberUtils.getUserInfoBusiness().getBusiSource());
        }
        if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getBusinessNo() != null){
            creditApplyBean.setBusinessNo(MemberUtils.getUserInfoBusiness().getBusinessNo());
        }

        // The request result arrives through mCreditApplyResult and is handled by the observer
        // from initObserve.
        financeViewModel.getCreditApply(creditApplyBean);
    }


    /**
     * 接受要更新的Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent1(OrderListRefreshEvent1 messageEvent1) {
        //金融订单待付款列表
        singleMethodChannel.invokeMethod("refreshOrderWaitList", "", new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                Log.e("刷新金融订单待付款列表", "success");
            }

            @Override
            public void error(String s, @Nullable String s1, @Nullable Object o) {
                Log.e("刷新金融订单待付款列表", "error, errorCode:" + s + ", errorMessage:" + s1);
            }

            @Override
            public void notImplemented() {
                Log.e("刷新金融订单待付款列表", "notImplemented");
            }
        });
    }


    /**
     * Observes the credit reply for this activity's lifecycle. On success, type 4 launches an
     * external deep link and type 1 opens BrowserActivity with a token; other types only hide the
     * loading. Failure shows the response tips as a toast.
     */
    private void initObserve() {
        //获取融资额度申请
        financeViewModel.mCreditApplyResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess() && response.getResult() != null) {
                String url = "";
                // applyBatchNo is inserted raw while the scheme, package name and app name are
                // URL-encoded. Because the string begins with "?", it is appended to a base URL
                // that has no query, for example "...?yqtOrderNo=B1&schemaUrl=...".
                String tailParameter = "?yqtOrderNo=" + response.getResult().getApplyBatchNo()
                        + "&schemaUrl=" + EncodeUtils.urlEncode("examplepay" + "://buyer.example")
                        + "&packageCode=" + EncodeUtils.urlEncode(AppUtils.getAppPackageName())
                        + "&appName=" + EncodeUtils.urlEncode(AppUtils.getAppName());
                LogUtils.i(this, "body==" + tailParameter);

                if (!StringUtils.isEmpty(response.getResult().getUrl())) {
                    url = response.getResult().getUrl();
                }

                // For type 4 the server URL is used when non-empty, otherwise the fixed default
                // link; the tail parameters are appended in both cases.
                if (response.getResult().getType() == 4) {

                    if (StringUtils.isEmpty(url)){
                        url = "yqt://eb-link.cn/loading/appcode-*-YOUR_APP_CODE";//当为空时给默认地址
                    }

                    url = url + tailParameter;
                    LogUtils.i(this, "yqt_url==" + url);
                    try {
                        // ACTION_VIEW with the built URI is started with request code 1. If no app
                        // can take it, the exception branch shows a toast and opens the download
                        // page in a browser.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show2Txt("请先下载银企通App");
                        Uri uri = Uri.parse("http://upload.eb-link.cn/yqtapp.html");
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } else if(response.getResult().getType()==1){
                    // The flag is true when the token is empty, and in that case only a toast is
                    // shown.
                    boolean isSupportLogin = ((TextUtils.isEmpty(response.getResult().getToken())));
                    if (isSupportLogin) {
                        ToastUtil.show2Txt("未获取到token");
                    } else {

                        url = response.getResult().getUrl();

                        Bundle bundle = new Bundle();
                        // "&statusHeight=25" is added with "&", so it is appended to the server
                        // URL's existing query; the token travels separately under
                        // key_wallet_token.
                        bundle.putString("url", url+"&statusHeight=25");
                        bundle.putBoolean("key_from_wallet", true);
                        bundle.putString("key_wallet_token", response.getResult().getToken());

                        start(BrowserActivity.class, bundle);
                    }
                }

            } else {
                ToastUtil.show2Txt(response.getResponseInfo().getTips());
            }
        });
    }


    /**
     * 接受要更新的Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderListEvent(RefreshOrderListEvent messageEvent) {
        //刷新订单列表
        singleMethodChannel.invokeMethod("refreshOrderList", "", new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                Log.e("yousha", "success");
            }

            @Override
            public void error(String s, @Nullable String s1, @Nullable Object o) {
                Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
            }

            @Override
            public void notImplemented() {
                Log.e("yousha", "notImplemented");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume after the first, the cart list and search result pages ask Flutter to
        // reload cart data and then the cart count, so changes made on other screens show up.
        if (!isFirstStart && (targetPage.equals("shoppingCartListPage") || targetPage.equals("searchResultPage"))) {
            //请求购物车列表
            singleMethodChannel.invokeMethod("requestShoppingCartData", "", new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    Log.e("yousha", "success");
                }

                @Override
                public void error(String s, @Nullable String s1, @Nullable Object o) {
                    Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
                }

                @Override
                public void notImplemented() {
                    Log.e("yousha", "notImplemented");
                }
            });

            //请求购物车数量
            singleMethodChannel.invokeMethod("updateShoppingCartCount", "", new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    Log.e("yousha", "success");
                }

                @Override
                public void error(String s, @Nullable String s1, @Nullable Object o) {
                    Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
                }

                @Override
                public void notImplemented() {
                    Log.e("yousha", "notImplemented");
                }
            });

        }


        // Cleared on every resume, whatever the page, so only the very first resume is skipped.
        isFirstStart = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the search list page created xfUtils, so other pages skip the release.
        if (xfUtils != null) {
            xfUtils.release();
        }
    }

    @Override
    public void onStartRecording() {

    }

    @Override
    public void onEndRecording() {

    }


    @Override
    public void onSuccess(String result) {
        // Recognized text goes to Flutter as the "voiceResult" argument, without a result
        // callback.
        singleMethodChannel.invokeMethod("voiceResult", result);
    }

    @Override
    public void onFailed(String error) {

    }

}
