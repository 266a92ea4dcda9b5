/*
 * Hosts the cloth search Flutter page. sendGauzeTagAction opens the gauzePage single Flutter
 * screen with the call's arguments and closes this one, so back skips the search.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;

public class ClothSearchFlutterActivity extends FlutterAttachActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler is registered only when the channel exists; otherwise this page sets none.
        if (nativeMethodChannel != null) {

            nativeMethodChannel.setMethodCallHandler(((call, result) -> {
                commonMethodCall(call, result);
                //打开次元,跳转到纱布二级页面
                if (call.method.equals("sendGauzeTagAction")) {
                    //跳入二级单页面
                    FlutterUtils.jumpToSingleFlutterActivity(this, "gauzePage", call.arguments.toString());
                    finish();
                }
            }));
        }


    }
}
