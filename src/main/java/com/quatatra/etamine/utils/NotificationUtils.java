/*
 * Turns the JSON payload of a tapped push notification into navigation. parseClickNotification
 * decodes the outer NotificationResult with Gson and passes its messageInfo string to
 * parseMessageInfo, which decodes that string a second time into a MessageInfoBean. The bean's
 * messageContentType picks the target: the recommend types open MarketDetailActivity with a
 * web_url and display flags, text opens the message list, and system either posts an event on the
 * event bus or hands off to CommandCodeUtils. No state is kept between calls, and each call builds
 * its own Gson.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.NotificationApproveEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.NotificationResult;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.frame.util.EventBusUtil;

/**
 * 点击通知后，判断通知的类型，跳转到对应的页面
 */
public class NotificationUtils {

    /**
     * Entry point for a tapped notification; openString is the whole payload as JSON. The
     * messageInfo field is itself a JSON string, so it is passed on as text and decoded again
     * rather than read as a nested object.
     */
    public static void parseClickNotification(Context context,String openString){

        if (openString != null) {

            Gson mGson = new Gson();
            Log.e("onNotificationOpened", openString);

            NotificationResult notificationResult =
                    mGson.fromJson(openString, NotificationResult.class);
            // A payload that decodes to null or has no messageInfo is dropped without opening
            // anything.
            if (notificationResult != null) {
                if (notificationResult.getMessageInfo() != null) {
                    parseMessageInfo(context, notificationResult.getMessageInfo(), false);
                }
            }
        }

    }

    /**
     * 解析通知内容
     */
    public static void parseMessageInfo(Context context, String getMessageInfo, boolean canForeground) {
        Gson mGson = new Gson();
        NotificationResult.MessageInfoBean messageBean =
                mGson.fromJson(getMessageInfo, NotificationResult.MessageInfoBean.class);
        // An empty messageInfo, or an empty content type, leaves the user where they are. An
        // unrecognised content type does the same, because no branch below matches it.
        if (!TextUtils.isEmpty(getMessageInfo)) {
            if (!TextUtils.isEmpty(messageBean.getMessageContentType())) {
                //跳转产品详情
                if (messageBean.getMessageContentType().equals("goods_recommend")) {
                    // Each recommend branch needs its own key (recommendId, recommendCode or
                    // recommendUrl); if that key is null nothing is started.
                    if (messageBean.getRecommendId() != null) {
                        Intent webActivity = new Intent(context, MarketDetailActivity.class);
                        // The page address is the base H5 constant, then the id, then "&isRead=1",
                        // and the result goes through H5Url.replaceNewSystemUrl. Appending with
                        // "&" assumes the base already ends inside a query string.
                        String web_url = H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5
                                + messageBean.getRecommendId() + "&isRead=1");

                        // Product pages get the extra flags hideTitle, showCompare and
                        // showShoppingCar, which the article branch below does not set.
                        Bundle bundle = new Bundle();
                        bundle.putString("notification", "notification");
                        bundle.putString("mDetailId", messageBean.getmDetailId());
                        bundle.putString("messageContentType", messageBean.getMessageContentType());
                        bundle.putString("web_url", web_url);
                        bundle.putBoolean("hideTitle", true);
                        bundle.putBoolean("showCompare", true);
                        bundle.putBoolean("messageList", true);
                        bundle.putBoolean("showShoppingCar", true);
                        webActivity.putExtras(bundle);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                        // Activity, as it can be when a notification is handled.
                        webActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(webActivity);
                    }
                }
                //跳转资讯详情
                else if (messageBean.getMessageContentType().equals("article_recommend")) {
                    if (messageBean.getRecommendId() != null) {
                        Intent webActivity = new Intent(context, MarketDetailActivity.class);
                        // Same layout as the product branch, but it uses the article detail base
                        // URL and sets fewer display extras.
                        String web_url = H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5
                                + messageBean.getRecommendId() + "&isRead=1");
                        webActivity.putExtra("notification", "notification");
                        webActivity.putExtra("mDetailId", messageBean.getmDetailId());
                        webActivity.putExtra("messageContentType", messageBean.getMessageContentType());
                        webActivity.putExtra("web_url", web_url);
                        webActivity.putExtra("messageList", true);
                        webActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(webActivity);
                    }

                }
                //行情
                else if (messageBean.getMessageContentType().equals("quotes_recommend")) {
                    if (messageBean.getRecommendCode() != null) {
                        Bundle bundle = new Bundle();
                        // Quotes are keyed by recommendCode instead of recommendId.
                        String web_url = H5Url.replaceNewSystemUrl(Api.MARKET_INDEX_DETAIL_H5 + messageBean.getRecommendCode() + "&isRead=1");

                        Intent startNewActivity = new Intent(context, MarketDetailActivity.class);

                        startNewActivity.putExtra("notification", "notification");
                        startNewActivity.putExtra("mDetailId", messageBean.getmDetailId());
                        startNewActivity.putExtra("messageContentType", messageBean.getMessageContentType());
                        startNewActivity.putExtra("web_url", web_url);
                        startNewActivity.putExtra("darkStyle", true);
                        startNewActivity.putExtra("messageList", true);
                        startNewActivity.putExtra("haveShare", false);
                        startNewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // The empty bundle goes in as the launch-options argument, not as extras,
                        // so all page data travels only in the intent extras set above.
                        context.startActivity(startNewActivity, bundle);
                    }

                }

                //H5活动页面activity_recommend
                else if (messageBean.getMessageContentType().equals("activity_recommend")) {
                    // Activity pages use the pushed URL as given, without replaceNewSystemUrl.
                    // isRead is added with "?" or "&" depending on whether a query already exists:
                    // "page" becomes "page?isRead=1", and "page?a=1" becomes "page?a=1&isRead=1".
                    if (messageBean.getRecommendUrl() != null) {
                        Intent startNewActivity = new Intent(context, MarketDetailActivity.class);
                        String web_url = "";
                        if (messageBean.getRecommendUrl().contains("?")) {
                            web_url = messageBean.getRecommendUrl() + "&isRead=1";
                        } else {
                            web_url = messageBean.getRecommendUrl() + "?isRead=1";
                        }
                        startNewActivity.putExtra("notification", "notification");
                        startNewActivity.putExtra("mDetailId", messageBean.getmDetailId());
                        startNewActivity.putExtra("messageContentType", messageBean.getMessageContentType());
                        startNewActivity.putExtra("web_url", web_url);
                        startNewActivity.putExtra("haveShare", true);
                        startNewActivity.putExtra("messageList", true);
                        startNewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(startNewActivity);
                    }
                } else if (messageBean.getMessageContentType().equals("text")) {
                    // Plain text messages carry no target, so the message list opens with no
                    // extras.
                    Intent startNewActivity = new Intent(context, NotificationMessageListActivity.class);
                    startNewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startNewActivity);
                } else if (messageBean.getMessageContentType().equals("system")) {
                    if (messageBean.getCommandCode() != null) {
                        //审批通知
                        if (messageBean.getCommandCode().equals("070708")) {
                            // Only command code, company name, business id, detail id and content
                            // type are copied into a fresh bean. Nothing is started here;
                            // whichever subscriber receives NotificationApproveEvent decides what
                            // to show.
                            NotificationResult.MessageInfoBean newMessageBean = new NotificationResult.MessageInfoBean();
                            newMessageBean.setCommandCode(messageBean.getCommandCode());
                            newMessageBean.setCompanyName(messageBean.getCompanyName());
                            newMessageBean.setBusinessId(messageBean.getBusinessId());
                            newMessageBean.setmDetailId(messageBean.getmDetailId());
                            newMessageBean.setMessageContentType(messageBean.getMessageContentType());
                            EventBusUtil.post(new NotificationApproveEvent(newMessageBean));
                        } else {
                            // Every other system command code is forwarded to CommandCodeUtils
                            // together with the bean's ids and link URL, and the constant
                            // arguments 0, "notification" and true. Routing for those codes is
                            // decided there.
                            CommandCodeUtils.getCommandCode(context, messageBean.getCommandCode(), messageBean.getBusinessId(),
                                    messageBean.getCompanyName(), messageBean.getmDetailId(),
                                    messageBean.getMessageContentType(), 0,
                                    "notification", true, messageBean.getLinkUrl());
                        }
                    }
                }
            }
        }
    }
}
