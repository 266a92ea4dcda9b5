/*
 * Hosts the enterprise certification Flutter page and opens native web pages for its actions.
 * checkEnterprise and checkRecordEnterprise parse the tapped enterprise from JSON and open the
 * visa status page for its id; they differ only in the status parameter. applyEnterprise opens the
 * same page with no parameters. When EnterpriseAddEvent arrives, Flutter is told to reload its
 * enterprise data.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.EnterpriseAddEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseFlutterActivity extends FlutterAttachActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                commonMethodCall(call,result);
                //查看审核
                if (call.method.equals("checkEnterprise")) {

                    //选择企业信息
                    String json = call.arguments.toString();

                    // Gson builds the bean from the call's JSON, and only getId is used. Example:
                    // for id 42 the text becomes Api.ENTER_PRISE_VISA_STATUS followed by
                    // &id=42&status=0, which H5Url.replaceNewSystemUrl then rewrites.
                    EnterPriseVisaListResult bean = new Gson().fromJson(json, EnterPriseVisaListResult.class);
                    //打开H5的审核状态页面
                    String url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS + "&id=" + bean.getId() + "&status=0");
                    // Every branch launches MarketDetailActivity with web_url set and haveShare
                    // false, the same way the order page opens its certification link.
                    Intent intent = new Intent(EnterpriseFlutterActivity.this, MarketDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_url", url);
                    intent.putExtra("haveShare", false);
                    startActivity(intent);
                } else if (call.method.equals("checkRecordEnterprise")) {
                    //记录页

                    //选择企业信息
                    String json = call.arguments.toString();

                    // Same as the review branch except for status=1; for example, id 42 gives
                    // &id=42&status=1.
                    EnterPriseVisaListResult bean = new Gson().fromJson(json, EnterPriseVisaListResult.class);
                    //打开H5的审核状态页面

                    String url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS + "&id=" + bean.getId() + "&status=1");
                    Intent intent = new Intent(EnterpriseFlutterActivity.this, MarketDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_url", url);
                    intent.putExtra("haveShare", false);
                    startActivity(intent);
                } else if (call.method.equals("applyEnterprise")) {
                    //申请企业认证

                    String url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS);
                    // No id or status is appended, so the page gets the bare constant passed
                    // through replaceNewSystemUrl.
                    Intent intent = new Intent(EnterpriseFlutterActivity.this, MarketDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_url", url);
                    intent.putExtra("haveShare", false);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it calls the method channel. It sends refreshEnterpriseData
     * with an empty argument and only logs the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAddEvent(EnterpriseAddEvent event) {
        nativeMethodChannel.invokeMethod("refreshEnterpriseData", "", new MethodChannel.Result() {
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
