/*
 * Handles two channel calls from the Flutter message list. "openNoticeDetail" parses the message
 * JSON into a NotificationMessageListBean and routes it by messageContentType, and "readNotice"
 * posts a NotificationEvent on the event bus. Goods, article, quote and activity messages open
 * MarketDetailActivity with an H5 URL that ends in isRead=1, plus extras that identify the
 * message. System and coupon messages pass their command code to CommandCodeUtils. Unknown content
 * types, and messages missing the id, code or URL their route needs, do nothing.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.NotificationEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.CommandCodeUtils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息列表页面（包括提醒和热点类型）
 */
public class NotificationListFlutterActivity extends FlutterAttachActivity {

    public static final int HOT_TYPE = 0; // 热点类型
    public static final int NOTIFICATION_TYPE = 1; // 提醒类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                commonMethodCall(call, result);
                if (call.method.equals("openNoticeDetail")) {
                    NotificationMessageListBean notificationMessageListBean = new Gson().fromJson(call.arguments.toString(), NotificationMessageListBean.class);
                    openNoticeDetail(notificationMessageListBean);
                } else if (call.method.equals("readNotice")) {
                    // The event carries no data, so subscribers learn only that some notice was
                    // read.
                    EventBusUtil.post(new NotificationEvent());
                }
            }
        });
    }

    /**
     * Content types are matched with equals, so the match is exact and case-sensitive. A null bean
     * or a null type returns at once.
     */
    private void openNoticeDetail(NotificationMessageListBean bean) {
        if (bean != null && bean.getMessageContentType() != null) {

            if (bean.getMessageContentType().equals("goods_recommend")) {//跳转商品详情
                if (bean.getRecommendId() != null) {
                    Intent intent = new Intent(this, MarketDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The recommend id goes directly after GOOD_DETAIL_H5, followed by
                    // "&isRead=1", before H5Url.replaceNewSystemUrl rewrites the whole string.
                    String url = H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + bean.getRecommendId() + "&isRead=1");
                    bundle.putString("web_url", url);
                    // The goods page gets a hidden title plus the compare and cart buttons. The
                    // other routes set different flags on the same activity.
                    bundle.putBoolean("hideTitle", true);
                    bundle.putBoolean("showCompare", true);
                    bundle.putBoolean("showShoppingCar", true);
                    bundle.putBoolean("messageList", true);
                    bundle.putString("notification", "notification");
                    // mDetailId and messageContentType are passed on every route, so the detail
                    // page knows which message opened it.
                    bundle.putString("mDetailId", bean.getmDetailId());
                    bundle.putString("messageContentType", bean.getMessageContentType());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (bean.getMessageContentType().equals("article_recommend")) { //跳转商店文章详情
                if (bean.getRecommendId() != null && bean.getRecommendId() != null) {
                    Intent intent = new Intent(this, MarketDetailActivity.class); //通用H5界面
                    intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + bean.getRecommendId() + "&isRead=1"));
                    intent.putExtra("notification", "notification");
                    intent.putExtra("mDetailId", bean.getmDetailId());
                    intent.putExtra("messageContentType", bean.getMessageContentType());
                    intent.putExtra("messageList", true);
                    // The article and quote routes also pass the whole bean as a Serializable
                    // extra, which the goods route does not.
                    intent.putExtra("NotificationMessageListBean", bean);
                    startActivity(intent);
                }
            } else if (bean.getMessageContentType().equals("quotes_recommend")) { //指数消息
                if (bean.getRecommendCode() != null && bean.getRecommendCode() != null) {
                    Bundle bundle = new Bundle();
                    String url = H5Url.replaceNewSystemUrl(Api.MARKET_INDEX_DETAIL_H5 + bean.getRecommendCode() + "&isRead=1");
                    Intent intent = new Intent(this, MarketDetailActivity.class);
                    intent.putExtra("web_url", url);
                    intent.putExtra("notification", "notification");
                    intent.putExtra("mDetailId", bean.getmDetailId());
                    intent.putExtra("messageContentType", bean.getMessageContentType());
                    intent.putExtra("darkStyle", true);
                    intent.putExtra("messageList", true);
                    intent.putExtra("haveShare", false);
                    intent.putExtra("NotificationMessageListBean", bean);
                    // The empty bundle is passed as startActivity options, not as extras. The URL
                    // and flags travel on the intent itself.
                    startActivity(intent, bundle);
                }
            } else if (bean.getMessageContentType().equals("activity_recommend")) {//跳转活动
                // 这里需要特殊处理过期的活动
                if (bean.getRecommendUrl() != null && bean.getRecommendUrl() != null) {
                    try {
                        if (bean.getEffectiveDate() != null) {
                            String endTime = bean.getEffectiveDate();
                            // The effective date must match this pattern. A string that fails to
                            // parse throws, lands in the catch below, and leads to no page and no
                            // toast.
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = df.parse(endTime);
                            // The activity page opens only while the current time is strictly
                            // before the effective date. At or after it, or when there is no date
                            // at all, the expired toast is shown instead.
                            if (new Date().before(date)) {
                                Intent intent = new Intent(this, MarketDetailActivity.class);
                                // isRead is joined with "&" when the URL already has a query and
                                // with "?" when it does not. So "page?id=5" becomes
                                // "page?id=5&isRead=1", and "page" becomes "page?isRead=1".
                                intent.putExtra("web_url", bean.getRecommendUrl().contains("?") ? bean.getRecommendUrl() + "&isRead=1" : bean.getRecommendUrl() + "?isRead=1");
                                intent.putExtra("notification", "notification");
                                intent.putExtra("mDetailId", bean.getmDetailId());
                                intent.putExtra("messageContentType", bean.getMessageContentType());
                                intent.putExtra("haveShare", true);
                                intent.putExtra("messageList", true);
                                intent.putExtra("NotificationMessageListBean", bean);
                                startActivity(intent);
                            } else {
                                ToastUtil.show2Txt("活动已过期");
                            }
                        } else {
                            ToastUtil.show2Txt("活动已过期");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (bean.getMessageContentType().equals("system")) {// 系统消息
                if (bean.getCommandCode() != null) {
                    // System and coupon messages are dispatched the same way. The command code,
                    // business id, company name, detail id, type, read flag, a "notification"
                    // source and the link URL all go to CommandCodeUtils.getCommandCode.
                    CommandCodeUtils.getCommandCode(this, bean.getCommandCode(), bean.getBusinessId(), bean.getCompanyName(), bean.getmDetailId(), bean.getMessageContentType(), bean.getRead(), "notification", true, bean.getLinkUrl());
                }

            } else if (bean.getMessageContentType().equals("coupon_notice")) {
                if (bean.getCommandCode() != null) {
                    CommandCodeUtils.getCommandCode(this, bean.getCommandCode(), bean.getBusinessId(), bean.getCompanyName(), bean.getmDetailId(), bean.getMessageContentType(), bean.getRead(), "notification", true, bean.getLinkUrl());
                }
            }
        }
    }

}
