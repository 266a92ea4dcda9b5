/*
 * Hosts the address list Flutter page, routing its calls to native screens and returning a chosen
 * address to the caller. Add and edit requests both open addressEditPage; the edit variant passes
 * the tapped address as JSON, while add passes null. Selecting an address ends this activity with
 * that JSON as its result. When an edit page posts RefreshAddressListFlutterEvent, the subscriber
 * tells Flutter to reload.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatatra.etamine.flutter.event.RefreshAddressListFlutterEvent;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListFlutterActivity extends FlutterAttachActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

                commonMethodCall(call,result);
                if (call.method.equals("openNativeAddressAdd")) {
                    FlutterUtils.jumpToAddressEdit(AddressListFlutterActivity.this,"addressEditPage", null);
                } else if (call.method.equals("openNativeAddressEdit")) {
                    FlutterUtils.jumpToAddressEdit(AddressListFlutterActivity.this,"addressEditPage", call.arguments.toString());
                } else if(call.method.equals("selectedReceiveAddress")){
                    //选择地址，返回上一个界面
                    Intent intent = new Intent();
                    // The json key is what ConfirmOrderFlutterActivity reads in onActivityResult.
                    // Setting RESULT_OK and then finishing hands the address back to whichever
                    // screen started this one for a result.
                    intent.putExtra("json",call.arguments.toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    /**
     * 通知Flutter刷新地址列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAddressListFlutterEvent(RefreshAddressListFlutterEvent event) {
        // Sends refreshAllData with an empty-string argument on the main thread, as channel calls
        // require. Every outcome is only logged and nothing is retried.
        nativeMethodChannel.invokeMethod("refreshAllData", "", new MethodChannel.Result() {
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
}
