/*
 * Hosts the Flutter search page and supports three of its requests: running a search, opening an
 * activity URL, and voice input. For voice input it asks for RECORD_AUDIO and starts the XFUtils
 * recorder. The recognized text comes back through onSuccess, which sends it to the page as
 * "voiceResult". The recorder is built in onCreate with this activity as its result listener and
 * is released in onDestroy.
 */
package com.quatatra.etamine.flutter.activity;

import android.Manifest;
import android.os.Bundle;

import com.google.gson.Gson;
import com.quatatra.etamine.home.util.XFUtils;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.bean.FlutterParamsBean;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.ShoppingCarManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import timber.log.Timber;

public class SearchFlutterActivity extends FlutterAttachActivity implements XFUtils.onTranscodingResult {

    private XFUtils xfUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        xfUtils = new XFUtils.Builder() //实例化
                .build(SearchFlutterActivity.this);

        // This must be set before any recording starts, because onSuccess is the only way the text
        // reaches the page.
        xfUtils.setOnTranscodingResult(SearchFlutterActivity.this); //获取录音结果

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                commonMethodCall(call, result);
                if (call.method.equals("clickSearchWordsAction")) {

                    try {
                        String json = call.arguments.toString();
                        Gson gson = new Gson();
                        FlutterParamsBean flutterParamsBean = gson.fromJson(json, FlutterParamsBean.class);
                        // The current cart goods list from ShoppingCarManager is attached to the
                        // page's search parameters before they are serialized again for the result
                        // page.
                        flutterParamsBean.setSelectGoodsList(ShoppingCarManager.getInstance().mGoodsList);
                        FlutterUtils.jumpToGoodsList(SearchFlutterActivity.this, "searchResultPage", gson.toJson(flutterParamsBean));
                        // Finishing removes the search page, so pressing back from the results
                        // skips it. A parse failure is caught, and this page stays open.
                        SearchFlutterActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (call.method.equals("clickActivityAction")) {

                    // The argument's text is used unchanged as the URL.
                    String url = call.arguments.toString();

                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", url);
                    start(MarketDetailActivity.class, bundle);

                } else if (call.method.equals("voiceRecordAction")) {

                    requestPermission();

                }
            }
        });


    }

    private void requestPermission() {
        new RxPermissions(SearchFlutterActivity.this)
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    // requestEach emits one result per permission. Only a grant starts recording;
                    // a denial is just logged.
                    if (permission.granted) {
                        xfUtils.start(true); // 开始录音
                    } else {
                        Timber.e("%s is denied.", permission.name);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xfUtils != null) {
            xfUtils.release();//注销
        }
    }

    @Override
    public void onSuccess(String result) { // 录音完成回调
        // Receives the final recognized text. The start, end and failure callbacks below do
        // nothing.
        nativeMethodChannel.invokeMethod("voiceResult", result);
    }

    @Override
    public void onStartRecording() { // 开始说话

    }

    @Override
    public void onEndRecording() { // 结束说话

    }

    @Override
    public void onFailed(String result) { // 录音失败

    }
}
