/*
 * Hosts a Flutter finance list page and answers its "openFinancePage" request on the native
 * channel. The request's JSON becomes a UserInfoBusinessBean, and the bean picks one of three
 * routes: a platform token fetch through FinanceViewModel, or a MarketDetailActivity page built
 * from one of two H5 order-list URLs. The token outcome comes back later through the view model's
 * LiveData. Its observer then opens BrowserActivity or shows the response tips.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvvm.viewmodel.FinanceViewModel;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.ScreenUtils;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.util.ToastUtil;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FinanceListFlutterActivity extends FlutterAttachActivity {

    private FinanceViewModel financeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        financeViewModel = new ViewModelProvider(this).get(FinanceViewModel.class);

        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                // Every call goes first to the inherited commonMethodCall, and only then is the
                // finance method checked, so both can act on the same call.
                commonMethodCall(call, result);

                if ("openFinancePage".equals(call.method)) {
                    UserInfoBusinessBean userInfoBusinessBean = new Gson().fromJson(call.arguments.toString(), UserInfoBusinessBean.class);
                    // Both businessNo and busiSource must be present to use the business routes.
                    // Otherwise the generic TYPE1 order list opens with no user data.
                    if (userInfoBusinessBean != null && userInfoBusinessBean.getBusinessNo() != null && userInfoBusinessBean.getBusiSource() != null) {

                        // Only a credit status exactly equal to "4" takes the token route. A
                        // missing credit info, a missing status or any other value falls through
                        // to the H5 list below.
                        if (userInfoBusinessBean.getCreditInfo() != null && userInfoBusinessBean.getCreditInfo().getStatus() != null && userInfoBusinessBean.getCreditInfo().getStatus().equals("4")) {
                            // The loading indicator stays up until the mWalletTokenResult observer
                            // hides it, on success and on failure alike.
                            showLoading();
                            MeWalletTokenRequest meWalletTokenRequest = new MeWalletTokenRequest();
                            meWalletTokenRequest.setBusinessNo(userInfoBusinessBean.getBusinessNo());
                            meWalletTokenRequest.setBusiSource(String.valueOf(userInfoBusinessBean.getBusiSource()));
                            meWalletTokenRequest.setTokenType("KHJR");
                            meWalletTokenRequest.setNavType("2");
                            financeViewModel.getFinancePlatformToken(userInfoBusinessBean.getOrgCode(), meWalletTokenRequest);
                        } else {
                            Bundle bundle = new Bundle();
                            String params = "";

                            // wallType is appended only when it is non-empty. With wallType "A"
                            // the query gains "&wallType=A", and with null or "" it gains nothing.
                            if (!TextUtils.isEmpty(userInfoBusinessBean.getWallType())) {
                                params = "&wallType=" + userInfoBusinessBean.getWallType();
                            }
                            // Parts are appended in a fixed order: the optional wallType, then the
                            // status bar height from ScreenUtils, then the app flag. The whole
                            // string is built on ORDER_LIST_H5_TYPE2 before
                            // H5Url.replaceNewSystemUrl rewrites it.
                            String web_url = H5Url.replaceNewSystemUrl(Api.ORDER_LIST_H5_TYPE2 + params + "&height=" + ScreenUtils.GetStatusBarHeight2(FinanceListFlutterActivity.this) + "&app=yousha");
                            bundle.putString("web_url", web_url);
                            bundle.putBoolean("haveShare", false);
                            bundle.putBoolean("darkWhiteStyle", true);

                            if (userInfoBusinessBean != null) {
                                bundle.putSerializable("userInfoBusinessBean", userInfoBusinessBean);
                            }
                            start(MarketDetailActivity.class, bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        // This fallback URL carries only the status bar height and the app flag on
                        // ORDER_LIST_H5_TYPE1, and no bean is attached.
                        bundle.putString("web_url", H5Url.replaceNewSystemUrl(Api.ORDER_LIST_H5_TYPE1 + "&height=" + ScreenUtils.GetStatusBarHeight2(FinanceListFlutterActivity.this) + "&app=yousha"));
                        bundle.putBoolean("haveShare", false);
                        bundle.putBoolean("darkWhiteStyle", true);
                        start(MarketDetailActivity.class, bundle);
                    }
                }
            }
        });

        // The observer is bound to this activity's lifecycle, so a result posted while the
        // activity is stopped is delivered once it becomes active again.
        financeViewModel.mWalletTokenResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess() && response.getResult() != null) {
                // A successful response with an empty token is dropped silently: loading is
                // hidden, but no page opens and no toast appears.
                if (!StringUtils.isEmpty(response.getResult().getToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_wallet_token", response.getResult().getToken());
                    // statusHeight is joined with "&", so a returned URL such as "page?a=1"
                    // becomes "page?a=1&statusHeight=25".
                    bundle.putString("url", response.getResult().getUrl() + "&statusHeight=25");
                    bundle.putBoolean("key_from_wallet", true);
                    start(BrowserActivity.class, bundle);
                }
            } else {
                // An unsuccessful response, or a successful one with a null result, shows its
                // response tips as a toast.
                ToastUtil.show2Txt(response.getResponseInfo().getTips());
            }
        });

    }
}
