/*
 * Hosts a Flutter goods list page and opens the cart or search Flutter pages when the list asks
 * for them. Every incoming call goes to commonMethodCall first. Whenever the activity returns to
 * the foreground after its first showing, it tells the page to refresh its cart count.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;
import android.util.Log;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.plugin.common.MethodChannel;

public class GoodsListFlutterActivity extends FlutterAttachActivity {

    /**
     * Starts as true, so the first onResume, which follows onCreate, skips the refresh. Every
     * later resume sends it.
     */
    private boolean isFirstStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeMethodChannel.setMethodCallHandler((methodCall, result) -> {
            commonMethodCall(methodCall, result);
            if (methodCall.method.equals("shoppingCartListAction")) {
                FlutterUtils.jumpToSingleFlutterActivity(this, "shoppingCartListPage", "");
            } else if (methodCall.method.equals("searchGoodsListAction")) {
                FlutterUtils.jumpToSingleFlutterActivity(this, "searchListPage", "");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstStart) {
            // The reply is only logged. Success, an error or a missing Dart handler changes no
            // state here.
            nativeMethodChannel.invokeMethod("updateShoppingCartCount", "", new MethodChannel.Result() {
                @Override
                public void success(Object o) {
                    Log.e("yousha", "success");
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
        isFirstStart = false;
    }
}
