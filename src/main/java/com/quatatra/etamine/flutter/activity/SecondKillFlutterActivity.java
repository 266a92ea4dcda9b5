/*
 * Hosts a Flutter page whose native channel calls all go to the inherited commonMethodCall. No
 * request of its own is handled here, and no data is sent to the page on start.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SecondKillFlutterActivity extends FlutterAttachActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                commonMethodCall(call, result);
            }
        });
    }

}
