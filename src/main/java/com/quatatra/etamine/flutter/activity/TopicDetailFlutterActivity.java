/*
 * Hosts the Flutter news-detail page and turns its newsDetailAction call into a native web page.
 * The call's argument is appended to the market-detail H5 base address, rewritten through
 * H5Url.replaceNewSystemUrl, and handed to MarketDetailActivity as web_url. Every other call is
 * left to commonMethodCall.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 新闻快讯 详情
 **/
public class TopicDetailFlutterActivity extends FlutterAttachActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // 解析通过渠道传过来的指令，根据不同的key执行不同的原生代码，参数和返回值通过call和result传递过去即可
                commonMethodCall(call, result);
                // 跳转网页
                if (call.method.equals("newsDetailAction")) {
                    String arguments = call.arguments.toString();
                    // An empty argument opens nothing.
                    if (!TextUtils.isEmpty(arguments)) {
                        Bundle params = new Bundle();
                        params.putString("web_url", H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + arguments));
                        start(MarketDetailActivity.class, params);
                    }
                }
            }
        });
    }
}
