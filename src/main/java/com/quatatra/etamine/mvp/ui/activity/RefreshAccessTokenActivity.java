/*
 * Screen that asks its presenter to refresh the stored access token as soon as its data is
 * initialised, then closes itself. Dagger supplies the presenter in setupActivityComponent, and
 * initData builds the request from the token info held by MemberUtils. The presenter answers
 * through one of two callbacks. response stores the new token and posts a LoginEvent with true.
 * onFail wipes the token and posts a LoginEvent with false. In both cases the screen finishes.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerRefreshAccessTokenComponent;
import com.quatatra.etamine.di.module.RefreshAccessTokenModule;
import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.RefreshAccessTokenBean;
import com.quatatra.etamine.mvp.presenter.RefreshAccessTokenPresenter;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.event.LoginEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;

public class RefreshAccessTokenActivity extends CustomBaseActivity<RefreshAccessTokenPresenter> implements RefreshAccessTokenContract.View {

    /**
     * Copied into the request's isShowLoading field. It is only read from a restored state bundle,
     * so a fresh launch sends false.
     */
    private boolean isShowLoading=false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRefreshAccessTokenComponent
                .builder()
                .appComponent(appComponent)
                .refreshAccessTokenModule(new RefreshAccessTokenModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this,false);
        return R.layout.activity_refresh_access_token;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null){
            // A bundle without the key also yields false, through the default argument.
            isShowLoading = savedInstanceState.getBoolean("is_show_loading",false);
        }
        RefreshAccessTokenBean requestBody = new RefreshAccessTokenBean();
        requestBody.isShowLoading = isShowLoading;
        requestBody.clientId = Api.APP_CLILENT_ID;
        // The refresh token and user id both come from the token info currently held by
        // MemberUtils. response replaces that info and onFail clears it.
        requestBody.refreshToken = MemberUtils.getTokenInfo().getRefreshToken();
        requestBody.endUserId = MemberUtils.getTokenInfo().getUserId();
        mPresenter.refreshAccessToken(requestBody);
    }

    @Override
    public void response(PwdTokenBean pwdTokenBean) {
        MemberUtils.saveTokenInfo(pwdTokenBean);
        EventBusUtil.post( new LoginEvent(true));
        finish();
    }

    @Override
    public void onFail() {
        // The stored token is removed before the event is posted, so anything reacting to the
        // false LoginEvent no longer finds it.
        MemberUtils.cleanTokenInfo();
        EventBusUtil.post( new LoginEvent(false));
        finish();
    }

}
