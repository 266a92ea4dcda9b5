/*
 * Forwards the phone number and SMS code from the launching intent to the Flutter reset-password
 * page as one JSON string through "passResetPasswordArg". It closes itself when the page reports
 * "resetPasswordSuccess". All other calls go only to commonMethodCall.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;
import android.util.Log;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public class ResetPasswordFlutterActivity extends FlutterAttachActivity {

    private String mPhone;
    private String mSmsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 原生传递参数给flutter项目
        mPhone = getIntent().getStringExtra("phone");
        mSmsCode = getIntent().getStringExtra("smsCode");

        // Stays empty if building the JSON throws, and in that case the page receives an empty
        // string instead of the two fields.
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // A missing extra leaves its key out, because JSONObject.put with a null value removes
            // the mapping.
            jsonObject.put("phone", mPhone);
            jsonObject.put("smsCode", mSmsCode);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The arguments are sent before the handler is installed, and the reply is only logged.
        nativeMethodChannel.invokeMethod("passResetPasswordArg", json, new MethodChannel.Result() {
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

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                commonMethodCall(call, result);
                if (call.method.equals("resetPasswordSuccess")) {
                    ResetPasswordFlutterActivity.this.finish();
                }
            }
        });
    }
}
