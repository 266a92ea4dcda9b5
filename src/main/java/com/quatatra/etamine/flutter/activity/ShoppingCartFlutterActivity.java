/*
 * Hosts the Flutter shopping-cart page and carries its events into native state. When Flutter
 * reports a change, the method-channel handler updates the global cart count and the shared goods
 * list, then posts EventBus events so that badges, the cart list and the detail pages refresh. The
 * same handler opens the confirm-order page for a checkout and shows a certification prompt. Each
 * onResume after the first asks Flutter to reload the cart data, so changes made on other screens
 * show up when the user returns.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.RefreshMarketDetailEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartCountEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderCertificationDialogFragment;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.ShoppingCarManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车Flutter页面
 */
public class ShoppingCartFlutterActivity extends FlutterAttachActivity {

    /**
     * True until the first onResume finishes, so the data request is skipped on the first resume
     * after onCreate.
     */
    private boolean isFirstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // 解析通过渠道传过来的指令，根据不同的key执行不同的原生代码，参数和返回值通过call和result传递过去即可
                commonMethodCall(call, result);

                // Expects arguments whose toString() is a JSON object such as
                // {"count":3,"deleteGoodsIds":["a","b"]}; optInt yields 0 when count is missing,
                // and a missing or empty deleteGoodsIds leaves nothing to remove.
                if (call.method.equals("updateShoppingCartCountNotice")) {//商品数量发生改变时刷新数量
                    try {
                        JSONObject obj = new JSONObject(call.arguments.toString());
                        int count = obj.optInt("count");
                        JSONArray deleteGoodsIds = obj.optJSONArray("deleteGoodsIds");
                        List<String> deleteGoodsList = new ArrayList<>();
                        if (deleteGoodsIds != null && deleteGoodsIds.length() > 0) {
                            for (int i = 0; i < deleteGoodsIds.length(); i++) {
                                deleteGoodsList.add(deleteGoodsIds.getString(i));
                            }
                        }

                        // RefreshShoppingCartCountEvent carries no count, so the new value is
                        // stored on MyApplication.shoppingCarNum before that event is posted.
                        MyApplication.shoppingCarNum = count;
                        EventBusUtil.post(new RefreshShoppingCartCountEvent());//刷新app角标
                        // Each deleted id is compared by string equality against the elements of
                        // ShoppingCarManager's shared mGoodsList, and matching elements are
                        // removed from that list in place.
                        if (deleteGoodsList.size() > 0 && ShoppingCarManager.getInstance().mGoodsList != null) {
                            for (int i = 0; i < deleteGoodsList.size(); i++) {
                                for (int j = 0; j < ShoppingCarManager.getInstance().mGoodsList.size(); j++) {
                                    if (deleteGoodsList.get(i).equals(ShoppingCarManager.getInstance().mGoodsList.get(j))) {
                                        ShoppingCarManager.getInstance().mGoodsList.remove(j);
                                    }
                                }
                            }
                        }
                        // The list refresh event is sent with -1; RefreshMarketDetailEvent carries
                        // the new count to detail pages.
                        EventBusUtil.post(new RefreshShoppingCarDataListEvent(-1));//刷新购物车列表
                        EventBusUtil.post(new RefreshMarketDetailEvent(count));

                    } catch (Exception e) {
                        Log.e("yousha", "调用分享方法出现异常:" + e);
                    }
                } else if (call.method.equals("orderCommitAction")) {
                    // The raw argument string is passed on unparsed as the cart list JSON.
                    jumpToOrderAsk(call.arguments.toString());
                } else if (call.method.equals("certificationCompanyAction")) {
                    showAuthTipsDialog();
                }
            }
        });
    }

    /**
     * Wraps the cart list string as {"sourceType":"1","shoppingCartListJsonStr":...} and opens the
     * confirm-order page through FlutterUtils. An empty string shows a toast asking the user to
     * choose goods instead.
     */
    private void jumpToOrderAsk(String  shoppingCartListStr) {
        if (!TextUtils.isEmpty(shoppingCartListStr)) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("sourceType", "1");
                obj.put("shoppingCartListJsonStr", shoppingCartListStr);
                FlutterUtils.ConfirmOrderFlutterActivity(ShoppingCartFlutterActivity.this, obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.show2Txt("请选择商品");
        }
    }

    /**
     * Holds the most recent dialog; each showAuthTipsDialog call replaces it with a new instance.
     */
    private OrderCertificationDialogFragment dialogFragment;
    /**
     * On confirm, opens the certification web address in MarketDetailActivity with sharing turned
     * off; cancel only closes the dialog.
     */
    private void showAuthTipsDialog() {
        dialogFragment = new OrderCertificationDialogFragment();
        dialogFragment.setTitle("亲～认证后才能下单哦！");
        dialogFragment.setCancelTitle("取消");
        dialogFragment.setConfirmTitle("我要认证");
        dialogFragment.setListener(new OrderCertificationDialogFragment.IChangeAuthDialogListener() {
            @Override
            public void onConfirm() {
                String url = H5Url.replaceNewSystemUrl(Api.CHOOSE_CERTIFICATION);
                Intent webIntent = new Intent(ShoppingCartFlutterActivity.this, MarketDetailActivity.class);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                webIntent.putExtra("web_url", url);
                webIntent.putExtra("haveShare", false);
                startActivity(webIntent);

            }

            @Override
            public void onCancel() {

            }
        });
        // The class name serves as the fragment tag.
        dialogFragment.show(getSupportFragmentManager(), getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From the second resume onward, asks Flutter to reload the cart with an empty argument;
        // the callbacks only log.
        if (!isFirstStart) {
            nativeMethodChannel.invokeMethod("requestShoppingCartData", "", new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    Log.e("yousha", "success");
                }

                @Override
                public void error(String errorCode, String errorMessage, Object details) {
                    Log.e("yousha", "error, errorCode:" + errorCode + ", errorMessage:" + errorMessage);
                }

                @Override
                public void notImplemented() {
                    Log.e("yousha", "notImplemented");
                }
            });
        }
        isFirstStart = false;
    }
}
