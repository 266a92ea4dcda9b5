/*
 * Hosts the Flutter page "informationPage" in a fragment and answers its method calls with native
 * navigation and analytics. The view-building step attaches Flutter and then installs a handler on
 * nativeMethodChannel. That handler calls the base commonMethodCall first for every call, then
 * matches the method name. Each match opens a topic, news item, banner, arbitrary page or market
 * detail screen, or records an analytics event decoded from JSON.
 */
package com.quatatra.etamine.flutter.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.WebPointEventBean;
import com.quatatra.etamine.ui.activity.FlutterBaseFragment;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.H5JumpUtils;
import com.quatatra.etamine.utils.LogUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class MarketFlutterFragment extends FlutterBaseFragment {
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the classification fragment, this does not catch exceptions, so an inflate or
        // attach failure propagates to the caller.
        return initView(inflater, container);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.activity_flutter_attach, container, false);
        // Attaching comes first because it sets up the channel that receives the handler on the
        // next line.
        attachToFlutter(getActivity(), rootView, "informationPage");
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                commonMethodCall(call, result);
                if (call.method.equals("openTopicDetail")) {
                    try {
                        // The argument is expected to be the topic id as text; a null argument
                        // throws and is caught below.
                        String newsId = call.arguments.toString();
                        FlutterUtils.jumpToTopicDetail(getActivity(), newsId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (call.method.equals("openAllTopic")) {
                    FlutterUtils.jumpToAllTopic(getActivity());

                } else if (call.method.equals("newsDetailAction")) {

                    // This branch has no try block, so a null argument here throws out of the
                    // handler. An empty id opens nothing.
                    String newsId = call.arguments.toString();
                    if (!TextUtils.isEmpty(newsId)) {
                        Bundle bundle = new Bundle();
                        // The news page URL is Api.MARKET_DETAIL_H5 with the id appended,
                        // rewritten by H5Url.replaceNewSystemUrl before it is handed to
                        // MarketDetailActivity.
                        String url = H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + newsId);
                        bundle.putString("web_url", url);
                        start(MarketDetailActivity.class, bundle);

                    }
                } else if (call.method.equals("bannerAction")) {
                    try {
                        BannerListBean bean = new Gson().fromJson(call.arguments.toString(), BannerListBean.class);
                        bannerAction(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (call.method.equals("openNewPage")) {
                    // The raw argument string is handed on unchanged; H5JumpUtils decides what
                    // page it means.
                    H5JumpUtils.openNewPage(call.arguments.toString(), getActivity());

                } else if (call.method.equals("goToMarketDetail")) {
                    //独立行情详情
                    String productId = call.arguments.toString();
                    Bundle bundle = new Bundle();
                    // There is no empty check here, so an empty id still opens the detail page
                    // with the base URL. The page uses the dark style with sharing turned off.
                    String url = H5Url.replaceNewSystemUrl(Api.MARKET_INDEX_DETAIL_H5 + productId);
                    bundle.putString("web_url", url);
                    bundle.putBoolean("darkStyle", true);
                    bundle.putBoolean("haveShare", false);
                    start(MarketDetailActivity.class, bundle);
                } else if (call.method.equals("savePointEvent")) {
                    String eventStr = call.arguments.toString();
                    try {
                        // The event name is passed as both the event id and its label, along with
                        // the bean's map. Bad JSON, or a parse that yields null, throws; the error
                        // is logged, not rethrown.
                        WebPointEventBean webPointEventBean = parseEventJson(eventStr);
                        AnalyticsUtils.onEvent(getActivity(),
                                webPointEventBean.getName(),
                                webPointEventBean.getName(),
                                webPointEventBean.getMap());
                    } catch (Exception e) {
                        LogUtils.error(e);
                    }
                }
            }
        });

        return rootView;
    }
    /**
     * 解析统计事件的json
     */
    private WebPointEventBean parseEventJson(String eventJsonStr) {
        // Gson maps the fields by name onto WebPointEventBean; unknown keys are ignored and
        // missing ones stay at their defaults.
        WebPointEventBean webPointEventBean = new Gson().fromJson(eventJsonStr, WebPointEventBean.class);
        return webPointEventBean;
    }

    private void bannerAction(BannerListBean bean) {
        if (bean == null) {
            return;
        }
        BannerUtils.bannerClickJump(bean, getContext());
    }

}
