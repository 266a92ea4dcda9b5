/*
 * Lets the user pick an enterprise on a Flutter page and returns it to the launching screen. The
 * selectEnterprise call carries the choice as JSON, which Gson parses into
 * EnterPriseVisaListResult.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ChooseBuyerFlutterActivity extends FlutterAttachActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

                commonMethodCall(call, result);

                //选择公司信息
                if (call.method.equals("selectEnterprise")) {

                    //选择企业信息
                    String json = call.arguments.toString();

                    EnterPriseVisaListResult bean = new Gson().fromJson(json, EnterPriseVisaListResult.class);

                    Intent data = new Intent();
                    // The parsed bean goes back under the key bean with RESULT_OK. Finishing right
                    // away delivers it to the caller's onActivityResult.
                    data.putExtra("bean", bean);
                    setResult(RESULT_OK, data);

                    finish();
                }
            }
        });
    }
}
