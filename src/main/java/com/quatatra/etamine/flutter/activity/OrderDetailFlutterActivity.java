/*
 * Hosts the Flutter order detail page. On create, it sends the intent's order id and list-origin
 * flag as JSON through "openOrderDetail". It then handles four requests from the page: opening a
 * customer-service group chat through RongIM, opening the H5 payment page, opening the native
 * comment screen, or posting a RefreshOrderListEvent. When a RefreshOrderDetailEvent arrives on
 * the main thread, it sends "openOrderDetail" again with that event's id.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quatatra.etamine.flutter.event.RefreshOrderDetailEvent;
import com.quatatra.etamine.flutter.event.RefreshOrderListEvent;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.ui.activity.CommentActivity;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import io.flutter.plugin.common.MethodChannel;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailFlutterActivity extends FlutterAttachActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String orderId = getIntent().getStringExtra("orderId");
        // Defaults to false when the caller did not pass the flag.
        boolean isFromOrderList = getIntent().getBooleanExtra("isFromOrderList", false);

        JSONObject jsonObject = new JSONObject();
        try {
            // A null orderId leaves the key out, because JSONObject.put with a null value removes
            // the mapping.
            jsonObject.put("orderId", orderId);
            jsonObject.put("isFromOrderList", isFromOrderList);
        } catch (JSONException e) {
            // If building fails, whatever keys were already added are still sent below.
            e.printStackTrace();
        }

        // The order data is sent before the handler below is installed, and the reply only writes
        // log lines.
        nativeMethodChannel.invokeMethod("openOrderDetail", jsonObject.toString(), new MethodChannel.Result() {
            @Override
            public void success(Object o) {
                Log.e("yousha-openOrderDetail", "success");
            }

            @Override
            public void error(String s, String s1, Object o) {
                Log.e("yousha-openOrderDetail", "error, errorCode:" + s + ", errorMessage:" + s1);
            }

            @Override
            public void notImplemented() {
                Log.e("yousha-openOrderDetail", "notImplemented");
            }
        });

        nativeMethodChannel.setMethodCallHandler((methodCall, result) -> {
            commonMethodCall(methodCall, result);

            Gson gson = new Gson();

            if (methodCall.method.equals("contactService")) {
                // The service group id, avatar and name come from shared preferences and default
                // to empty strings. Only an empty id aborts, with a toast, and that return leaves
                // just this one call.
                String groupId = SPUtil.getString("service_group_id", "");
                if (TextUtils.isEmpty(groupId)) {
                    ToastUtil.show2Txt("群id无效，请确认后重试");
                    return;
                }
                String groupInfoUrl = SPUtil.getString("service_group_info_avatar", "");
                String groupInfoName = SPUtil.getString("service_group_info_name", "");

                Bundle bundle = new Bundle();
                if (groupInfoUrl != null) {
                    bundle.putString("groupAvatar", groupInfoUrl);
                }
                if (groupInfoName != null) {
                    bundle.putString("title", groupInfoName);
                }
                bundle.putString("goodsName", "在线客服");
                // The chat opens as a GROUP conversation titled with the stored name. The bundle
                // supplies the avatar, the title and a fixed goods name.
                RongIM.getInstance().startConversation(OrderDetailFlutterActivity.this, Conversation.ConversationType.GROUP, groupId, groupInfoName, bundle);
            } else if (methodCall.method.equals("orderPayToHTML")) {

                if (methodCall.arguments != null) {
                    ConfirmOrderResult confirmOrderResult = gson.fromJson(methodCall.arguments.toString(), ConfirmOrderResult.class);
                    Intent intent = new Intent(OrderDetailFlutterActivity.this, MarketDetailActivity.class);
                    // Only orderId is read from the parsed ConfirmOrderResult, and it is appended
                    // directly after ORDER_PAY_H5.
                    intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.ORDER_PAY_H5 + confirmOrderResult.getOrderId()));
                    intent.putExtra("haveShare", false);
                    intent.putExtra("hideTitle", true);
                    startActivity(intent);
                }

            } else if (methodCall.method.equals("orderCommitAppraise")) {

                if (methodCall.arguments != null) {
                    ConfirmOrderResult confirmOrderResult = gson.fromJson(methodCall.arguments.toString(), ConfirmOrderResult.class);
                    Intent intent = new Intent(OrderDetailFlutterActivity.this, CommentActivity.class);
                    // The comment screen receives the whole parsed object as a single extra.
                    intent.putExtra("ConfirmOrderResult", confirmOrderResult);
                    startActivity(intent);
                }

            } else if (methodCall.method.equals("updateOrderStatus")) { // 更新订单列表订单状态

                // Only order lists are told to refresh; this page's own data is not reloaded here.
                EventBusUtil.post(new RefreshOrderListEvent());

            }

        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderDetailEvent(RefreshOrderDetailEvent refreshOrderDetailEvent) {

        // Unlike the send in onCreate, this passes the bare id rather than JSON with
        // isFromOrderList. The reply is again only logged.
        nativeMethodChannel.invokeMethod("openOrderDetail", refreshOrderDetailEvent.getId(), new MethodChannel.Result() {
            @Override
            public void success(Object o) {
                Log.e("yousha", "openOrderDetail-success");
            }

            @Override
            public void error(String s, String s1, Object o) {
                Log.e("yousha", "error, errorCode:" + s + ", errorMessage:" + s1);
            }

            @Override
            public void notImplemented() {
                Log.e("yousha", "notImplemented");
            }
        });

    }
}
