/*
 * Collects a new password twice, checks the pair locally and sends it to the presenter together
 * with the mobile number and SMS code that arrived in the launching Intent. The Dagger component
 * built in setupActivityComponent injects the presenter before onViewClicked can use it. The
 * presenter reports success by calling response, which shows a success toast, opens the login
 * screen and closes this one.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerChangePassWordComponent;
import com.quatatra.etamine.di.module.ChangePassWordModule;
import com.quatatra.etamine.mvp.contract.ChangePassWordContract;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;
import com.quatatra.etamine.mvp.presenter.ChangePassWordPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.PasswordEditText;

/**
 * 修改密码
 */
public class ChangePassWordActivity extends CustomBaseActivity<ChangePassWordPresenter> implements ChangePassWordContract.View {


    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.ed_password)
    PasswordEditText edPassword;
    @BindView(R.id.ed_passwords)
    PasswordEditText edPasswords;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * Both values come from Intent extras read in initData and go into the request unchanged;
     * getStringExtra yields null when the caller did not supply them.
     */
    private String mobile;
    private String smsCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePassWordComponent
                .builder()
                .appComponent(appComponent)
                .changePassWordModule(new ChangePassWordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Light status bar mode is applied only on API 24 and above, and any failure is printed
        // and ignored so the layout still loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return R.layout.activity_changepassword;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        toolbar.setOnBackClickListener(() -> finish());

        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("smsCode");

    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Checks run in a fixed order on trimmed text and stop at the first failure: first field
        // empty, confirmation empty, fewer than 6 characters, then a mismatch. For example "abc12"
        // fails the length check, while "abcdef" and " abcdef " pass as equal.
        if (TextUtils.isEmpty(edPassword.getText().toString().trim())) {
            ToastUtil.show2Txt("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(edPasswords.getText().toString().trim())) {
            ToastUtil.show2Txt("请再次输入新密码");
            return;
        }

        if (edPassword.getText().toString().trim().length() < 6) {
            ToastUtil.show2Txt("密码最少输入6位数");
            return;
        }

        if (!edPassword.getText().toString().trim().equals(edPasswords.getText().toString().trim())) {
            ToastUtil.show2Txt("密码不一致\n请重新输入");
            return;
        }


        SmsCodeRequestBean bean = new SmsCodeRequestBean();
        bean.setMobile(mobile);
        bean.setSmsCode(smsCode);
        // The trimmed value is what gets sent, so spaces the user typed around the password are
        // never part of it.
        bean.setLoginPassword(edPassword.getText().toString().trim());
        mPresenter.getChangePassword(bean);
    }

    @Override
    public void response() {
        ToastUtil.show2ImgSuccess(R.string.reset_pwd_succeed);
        openActivity(LoginActivity.class);
        finish();
    }
}
