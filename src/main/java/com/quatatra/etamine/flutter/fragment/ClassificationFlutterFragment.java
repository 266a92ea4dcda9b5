/*
 * Hosts the Flutter page "classificationPage" inside a fragment and turns Flutter method calls
 * into native navigation. The view-building step attaches Flutter and installs one handler on the
 * shared nativeMethodChannel. That handler runs the base class's commonMethodCall first for every
 * call, then dispatches on the method name. JSON arguments become beans through Gson, and each
 * bean goes to jumpAction, the search page or the banner helper.
 */
package com.quatatra.etamine.flutter.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;
import com.quatatra.etamine.ui.activity.FlutterBaseFragment;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.qbloger.logger.QBLogger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class ClassificationFlutterFragment extends FlutterBaseFragment {


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A failure while inflating or attaching is printed and swallowed, so this returns null
        // instead of throwing.
        View rootView = null;
        try {

            rootView = initView(inflater, container);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }

    private View initView(LayoutInflater inflater, ViewGroup container) {

        View rootView = inflater.inflate(R.layout.activity_flutter_attach, container, false);

        // Attaching must come before the next line, because it is what makes nativeMethodChannel
        // usable for installing the handler.
        attachToFlutter(getActivity(), rootView, "classificationPage");

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                // The base handler runs before the local dispatch, so both can react to the same
                // method name.
                commonMethodCall(call, result);

                if (call.method.equals("classificationJumpAction")) {

                    try {
                        // A null argument makes toString throw, and malformed JSON makes Gson
                        // throw; the catch below absorbs both and no jump happens.
                        CategoryListBean.CategoryListGoodsBean bean = new Gson().fromJson(call.arguments.toString(), CategoryListBean.CategoryListGoodsBean.class);

                        jumpAction(bean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (call.method.equals("jumpSearch")) {

                    jumpToSearch();

                } else if (call.method.equals("bannerAction")) {

                    try {
                        BannerListBean bean = new Gson().fromJson(call.arguments.toString(), BannerListBean.class);

                        bannerAction(bean);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return rootView;
    }

    //根据链接/商品/搜索内容/分类等跳转到对应页面
    private void jumpAction(CategoryListBean.CategoryListGoodsBean bean) {
        // Without a word part there is nothing to branch on, so nothing opens and nothing is
        // logged.
        if (bean == null || TextUtils.isEmpty(bean.getWordPart())) {
            return;
        }

        // The word part is compared ignoring case, so "url_word" also opens the web page.
        if (bean.getWordPart().equalsIgnoreCase("URL_WORD")) {

                Intent intent = new Intent(getActivity(), MarketDetailActivity.class);
                intent.putExtra("web_url", bean.getWordsContent());
                getActivity().startActivity(intent);


        } else if (bean.getWordPart().equalsIgnoreCase("COMMODITY_WORD")) {

            // An empty commodity list returns before the debug log below, unlike the other
            // branches.
            if (TextUtils.isEmpty(bean.getWordsContent())) {
                return;
            }

            // String.split drops trailing empty strings, so "12," yields one id and opens that
            // product's detail. The detail call below passes that single split id.
            String[] ids = bean.getWordsContent().split(",");
            //跳商品详情
            if (ids.length == 1) {

                MarketDetailActivity.startGoodsDetail(getActivity(), ids[0]);

            } else {

                //多个商品ID时按分类跳转搜索结果页
                FlutterUtils.jumpToGoodsList(mActivity, "searchResultPage",bean.getClassifyId(), null, null, null);
            }

        } else {

            // "SEARCH_WORD" sends its content as the search text; any other unknown word part
            // lists the category with no search text.
            String searchContent = null;

            if (bean.getWordPart().equalsIgnoreCase("SEARCH_WORD")) {
                searchContent = bean.getWordsContent();
            }

            FlutterUtils.jumpToGoodsList(mActivity, "searchResultPage", bean.getClassifyId(), null, searchContent, null);
        }



        // Logging of the followed category happens only in the qa or dev request environments.
        if (Api.REQUEST_ENV.equals("qa") || Api.REQUEST_ENV.equals("dev")) {
            QBLogger.info("分类用户关注三级分类的内容 " + bean.getClassifyName() + bean.getClassifyId(), null);
        }
    }


    private void jumpToSearch() {
        FlutterUtils.jumpToSingleFlutterActivity(getActivity(), "searchListPage", "");
    }

    private void bannerAction(BannerListBean bean) {
        if (bean == null) {
            return;
        }
        // Resolving the click target is left to BannerUtils, which uses the fragment's Context.
        BannerUtils.bannerClickJump(bean, getContext());
    }

    /**
     * 跳转到指定商品的详情
     *
     * @param context
     * @param productId 商品ID
     */
    public static void startGoodsDetail(Context context, String productId) {
        // The page URL is Api.GOOD_DETAIL_H5 followed by productId and then passed through
        // H5Url.replaceNewSystemUrl. The raw id is also kept as "productId", and hideTitle is set
        // to true so the detail page opens without its title.
        Intent intent = new Intent(context, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        String url = H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + productId);
        bundle.putString("web_url", url);
        bundle.putString("productId", productId);
        bundle.putBoolean("hideTitle", true);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }
}
