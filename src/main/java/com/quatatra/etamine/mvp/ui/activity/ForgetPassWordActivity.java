/*
 * Drives a password-recovery screen. The user enters a phone number and asks for an SMS code
 * through the presenter, then submits the number and the code to be checked. The presenter answers
 * through two callbacks: responseSend starts a countdown on the send button, and response opens
 * ChangePassWordActivity with the number and the code. Dagger supplies mPresenter in
 * setupActivityComponent, ButterKnife binds the view fields, and onDestroy cancels any running
 * countdown.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerForgetPassWordComponent;
import com.quatatra.etamine.di.module.ForgetPassWordModule;
import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;
import com.quatatra.etamine.mvp.presenter.ForgetPassWordPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.TimeSmsCode;

/**
 * Des:忘记密码
 */
public class ForgetPassWordActivity extends CustomBaseActivity<ForgetPassWordPresenter> implements ForgetPassWordContract.View {


    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_smsCode)
    EditText edSmsCode;
    @BindView(R.id.btn_getSmsCode)
    TextView btnGetSmsCode;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Created on the first call to responseSend and reused after that, so later sends restart the
     * same countdown instead of making new ones. It stays null until a send succeeds, which is why
     * onDestroy checks it.
     */
    private TimeSmsCode timeSmsCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity into the module so the presenter can be built with this view, then
        // injects mPresenter. This must run before any click reaches onViewClicked, because both
        // branches call mPresenter.
        DaggerForgetPassWordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .forgetPassWordModule(new ForgetPassWordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Light status-bar mode is only requested on API 24 and above. Any exception is printed
        // and swallowed, so the layout id is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The base class inflates this layout. The @BindView fields can only be used after that
        // inflation.
        return R.layout.activity_forgetpassword;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar's back control only finishes this activity and clears no other state.
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_getSmsCode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getSmsCode:
                // Each read of either field in this file is trimmed, so leading and trailing
                // spaces never reach the presenter or the next screen. A number that fails the
                // format check shows a toast and makes no request.
                if (!Utils.isMobileSimple(edPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入正确格式的手机号");
                    return;
                }

                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入电话号码");
                    return;
                }
                // Only the request is made here. The countdown starts only when the presenter
                // calls responseSend.
                mPresenter.sendSmsCode(edPhone.getText().toString().trim());

                break;
            case R.id.btn_next:
                if (!Utils.isMobileSimple(edPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入正确格式的手机号");
                    return;
                }

                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入电话号码");
                    return;
                }
                // The code only has to be non-empty. Its length and content are not checked on
                // this screen.
                if (TextUtils.isEmpty(edSmsCode.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入验证码");
                    return;
                }

                // Packs the trimmed number and code for SmsCode. The screen only moves on when the
                // presenter calls response.
                SmsCodeRequestBean bean = new SmsCodeRequestBean();
                bean.setMobile(edPhone.getText().toString().trim());
                bean.setSmsCode(edSmsCode.getText().toString().trim());

                mPresenter.SmsCode(bean);

                break;
        }
    }

    /**
     * Reads both fields again when the callback arrives, so the next screen gets whatever they
     * hold at that moment, under the keys "mobile" and "smsCode". This activity is not finished,
     * so pressing back returns here.
     */
    @Override
    public void response() {
        Intent intent = new Intent(this, ChangePassWordActivity.class);

        intent.putExtra("mobile", edPhone.getText().toString().trim());
        intent.putExtra("smsCode", edSmsCode.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public void responseSend() {
        if (timeSmsCode == null) {
            timeSmsCode = new TimeSmsCode(btnGetSmsCode);
        }
        timeSmsCode.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running so it no longer touches btnGetSmsCode after the
        // activity is gone.
        if (timeSmsCode != null) {
            timeSmsCode.cancel();
        }
    }


}
