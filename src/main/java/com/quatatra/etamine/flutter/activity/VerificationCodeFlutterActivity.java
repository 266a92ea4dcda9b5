/*
 * Hosts the Flutter verification-code step of login or registration. onCreate reads the phone
 * extra from the launching intent and sends it to Flutter as passVerificationPhone before
 * registering the handler. The handler answers openResetPassword by opening the reset-password
 * page with the phone and code, then finishes this screen so that back navigation skips it.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;
import android.util.Log;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * 登录 / 注册 填写验证码
 **/
public class VerificationCodeFlutterActivity extends FlutterAttachActivity {

    /**
     * Phone number taken from the intent extra "phone"; it stays null when the extra is absent and
     * is passed on as it is.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhone = getIntent().getStringExtra("phone");
        // 将Activity.onCreate() 中接收的值 传递到 Flutter
        nativeMethodChannel.invokeMethod("passVerificationPhone", mPhone, new MethodChannel.Result() {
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
        // 监听Flutter 的方法调用
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // 解析通过渠道传过来的指令，根据不同的key执行不同的原生代码，参数和返回值通过call和result传递过去即可
                commonMethodCall(call, result);
                if (call.method.equals("openResetPassword")) {
                    String arguments = call.arguments.toString();
                    // The arguments must be a JSON object string with phone and smsCode keys; a
                    // parse failure is printed and leaves this screen open.
                    try {
                        JSONObject params = new JSONObject(arguments);
                        String phone = params.optString("phone");
                        String smsCode = params.optString("smsCode");
                        if (phone != null && smsCode != null) {
                            FlutterUtils.jumpToResetPassword(VerificationCodeFlutterActivity.this, phone, smsCode);
                            // Finishing removes the code screen from the back stack after the
                            // reset page starts.
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
