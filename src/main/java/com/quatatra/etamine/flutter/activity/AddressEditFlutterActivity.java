/*
 * Hosts the address editing Flutter page and bridges it to native code. On creation it pushes any
 * address JSON from the launching intent to Flutter. It then listens for Flutter calls and turns a
 * refresh request into an EventBus event so the address list can reload.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatatra.etamine.flutter.event.RefreshAddressListFlutterEvent;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.frame.util.EventBusUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AddressEditFlutterActivity extends FlutterAttachActivity {


    private String addressJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null or empty addressJson skips the push entirely; only a non-empty string is sent as
        // passAddressDataFromAddressList, and its outcome is only logged.
        addressJson = getIntent().getStringExtra("addressJson");
        if (!TextUtils.isEmpty(addressJson)) {
            nativeMethodChannel.invokeMethod("passAddressDataFromAddressList", addressJson, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    Log.e("FlutterChannel", "success");
                }

                @Override
                public void error(String s, @Nullable String s1, @Nullable Object o) {
                    Log.e("FlutterChannel", "error, errorCode:" + s + ", errorMessage:" + s1);

                }

                @Override
                public void notImplemented() {
                    Log.e("FlutterChannel", "notImplemented");

                }
            });
        }

        // commonMethodCall sees every call first. nativeRefreshAddressList additionally posts
        // RefreshAddressListFlutterEvent, which AddressListFlutterActivity answers by asking its
        // Flutter page to reload.
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

                commonMethodCall(call, result);
                //刷新地址列表
                if (call.method.equals("nativeRefreshAddressList")) {
                    //发送通知，刷新列表
                    EventBusUtil.post(new RefreshAddressListFlutterEvent());
                }
            }
        });
    }
}
