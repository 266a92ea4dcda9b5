/*
 * Hosts the all-topics Flutter page. After the shared handling of each call, openTopicDetail opens
 * the topic detail page with the call's arguments as JSON.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AllTopicFlutterActivity extends FlutterAttachActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

                commonMethodCall(call,result);
                //打开话题详情
                if (call.method.equals("openTopicDetail")) {

                    //打开H5话题详情
                    try {

                        // Any exception from stringifying the arguments or from the jump is
                        // printed and swallowed, so a bad call leaves the user on this page.
                        String json = call.arguments.toString();

                        FlutterUtils.jumpToTopicDetail(AllTopicFlutterActivity.this,json);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
