/*
 * Screen where the user enters a password after a phone step, in one of three flows chosen by the
 * "code" extra: password reset, third-party registration or plain phone registration. initView
 * creates the two view models and supplies the layout. initData reads the intent extras, sets the
 * heading and tip, and keeps two rule indicators in step with typing. onViewClicked checks the
 * password and sends it through LoginViewModel. The observers in initObserve then either navigate
 * after a reset, or, after a registration, save the token, load the profile and business info, and
 * open the supplier or buyer home screen.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.jess.arms.utils.TmsUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterSetPasswordRequestBean;
import com.quatatra.etamine.mvp.model.bean.ResetPassWordBean;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.LoginViewModel;
import com.quatatra.etamine.mvvm.viewmodel.UserInfoViewModel;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.data.event.LoginEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;

/**
 * 类描述：账号密码页面
 */
public class RegisterSetPasswordActivity extends CustomBaseActivity {
    @BindView(R.id.tv_send_code)
    TextView mSendCodeTv;
    /**
     * Indicator for the non-empty rule: its left icon switches between error and success as the
     * user types, and it shakes on a failed submit.
     */
    @BindView(R.id.stv_char_normal)
    SuperTextView mCharNormalStv;
    /**
     * Indicator for the minimum length of six characters, updated and shaken the same way.
     */
    @BindView(R.id.stv_char_length)
    SuperTextView mCharLengthStv;
    @BindView(R.id.cet_passWord)
    ClearEditText mPassWord;
    @BindView(R.id.toolbar)
    ToolBarView mToolBar;
    @BindView(R.id.tv_set_passWord)
    TextView mSetPassWord;
    /**
     * Phone number from the previous step; it is sent with every request and, when non-empty,
     * shown in the tip text.
     */
    private String mPhone;
    private UserInfoViewModel mUserInfoViewModel;

    private LoginViewModel mLoginViewModel;
    private String mFromType = "";//来源：重置密码、三方注册或手机号注册
    private String smsCode = "";//短信验证码
    /**
     * Read from the "setting" extra, which defaults to false. It only changes the heading and
     * where a successful reset returns.
     */
    private boolean isSetting;//设置密码  重置密码
    /**
     * Passed on only in the third-party registration request.
     */
    private ThirdUserInfo mThirdUserInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Both view models must exist before initData runs, because initObserve subscribes to
        // their results there.
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mUserInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        BarUtils.setStatusBarColor(RegisterSetPasswordActivity.this, ColorUtils.getColor(R.color.lib_white));
        return R.layout.activity_register_set_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initObserve();
        mToolBar.setOnBackClickListener(this::finish);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolBar);
        removeVoice();
        // Any of these extras may be absent, and getStringExtra then returns null. That is why
        // mFromType is compared with a null check below, and why smsCode may be sent as null.
        mPhone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
        isSetting = getIntent().getBooleanExtra("setting", false);
        mThirdUserInfo = (ThirdUserInfo) getIntent().getSerializableExtra("mThirdUserInfo");
        mFromType = getIntent().getStringExtra("code");

        // When no phone was passed, the heading and tip keep whatever the layout defines.
        if (!TextUtils.isEmpty(mPhone)) {
            String phone = Utils.getPhone(mPhone);
            // The value from Utils.getPhone is inserted into the tip. The span colours the text
            // from its first occurrence to the end.
            String tips = String.format(getString(R.string.register_set_password), phone);
            SpannableString spannableString = new SpannableString(tips);
            ForegroundColorSpan color = new ForegroundColorSpan(Color.parseColor("#ff0036"));
            spannableString.setSpan(color, tips.indexOf(phone), tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (mFromType != null && mFromType.equals("resetPassWord")) {//找回密码设置密码或者重新设置密码文案
                if (isSetting) {
                    mSetPassWord.setText("设置密码");
                } else {
                    mSetPassWord.setText("重新设置密码");
                }
                // In the reset flow the tip line is hidden, so the coloured text built above is
                // shown only in the registration flows.
                mSendCodeTv.setVisibility(View.GONE);
            } else {
                mSetPassWord.setText("设置登录密码");
                mSendCodeTv.setVisibility(View.VISIBLE);
                mSendCodeTv.setText(spannableString);
            }

        }
        mPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks use the trimmed text, so spaces alone count as empty. For "abc" the
                // first indicator shows success and the length indicator shows error; for "abcdef"
                // both show success.
                String password = mPassWord.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    mCharNormalStv.setLeftIcon(R.drawable.register_error_icon);
                } else {
                    mCharNormalStv.setLeftIcon(R.drawable.register_success_icon);
                }
                if (password.length() < 6) {
                    mCharLengthStv.setLeftIcon(R.drawable.register_error_icon);
                } else {
                    mCharLengthStv.setLeftIcon(R.drawable.register_success_icon);
                }
            }
        });
        TmsUtils.showSoftInputFromWindow(this, mPassWord);
    }

    private void initObserve() {
        // 重置密码通知消息
        mLoginViewModel.mSaveResetPassWordResult.observe(this, response -> {
            // Every result observer hides the loading shown before its request, whether or not the
            // request succeeded.
            hideLoading();
            if (response.isSuccess()) {
                if (isSetting) {//从设置进入时返回设置页
                    ToastUtil.show3ImgSuccess(R.drawable.iv_success, getResources().getString(R.string.setSuccess));
                    // The Flutter host and code-check screens are closed before the settings page
                    // opens, so they do not stay behind it.
                    ActivityManagerUtil.getInstance().finishActivity(FlutterAttachActivity.class);
                    ActivityManagerUtil.getInstance().finishActivity(RegisterCheckCodeActivity.class);
                    FlutterUtils.jumpToFlutterPage(this, "settingPage");
                    finish();
                } else {
                    ToastUtil.show3ImgSuccess(R.drawable.iv_success, getResources().getString(R.string.setSuccess));
                    // The forget-password, code-check and existing login screens are closed before
                    // a new LoginAccountActivity starts, so the user ends on a single login
                    // screen.
                    ActivityManagerUtil.getInstance().finishActivity(ForgetPassWordActivity.class);
                    ActivityManagerUtil.getInstance().finishActivity(RegisterCheckCodeActivity.class);
                    ActivityManagerUtil.getInstance().finishActivity(LoginAccountActivity.class);
                    start(LoginAccountActivity.class);
                    finish();
                }
            }
        });

        // 注册三方设置密码通知消息
        mLoginViewModel.mSaveThreePassWordResult.observe(this, new Observer<BaseResponse<PwdTokenBean>>() {
            @Override
            public void onChanged(BaseResponse<PwdTokenBean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    //保存用户信息进缓存
                    PwdTokenBean result = response.getBody();
                    // A success without a body does nothing further and leaves the user on this
                    // screen.
                    if (result != null) {
                        MemberUtils.saveTokenInfo(result);
                        StatisticsUtils.onLogin(RegisterSetPasswordActivity.this);
                        LoginRequestBean loginRequestBean = new LoginRequestBean();
                        loginRequestBean.setEnduserId(result.getUserId());
                        // Loading is shown again because the customer-center request continues the
                        // chain, and its observer below takes over from here.
                        showLoading();
                        mUserInfoViewModel.getCustomerCenterInfo(loginRequestBean);
                    }
                }
            }
        });

        // 注册登录设置密码通知消息
        mLoginViewModel.mLoginSetPasswordResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                //保存用户信息进缓存
                PwdTokenBean result = response.getBody();
                if (result != null) {
                    MemberUtils.saveTokenInfo(result);
                    StatisticsUtils.onLogin(RegisterSetPasswordActivity.this);
                    LoginRequestBean loginRequestBean = new LoginRequestBean();
                    loginRequestBean.setEnduserId(result.getUserId());
                    showLoading();
                    mUserInfoViewModel.getCustomerCenterInfo(loginRequestBean);
                }
            }
        });
        // Second link of the chain: it stores the profile, asks for business info, posts the login
        // event, then picks the home screen from the supplier flag. A supplier goes to
        // MainHomeActivity; anyone else goes to MainActivity.
        mUserInfoViewModel.mVipUserCenterResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess() && response.getBody() != null) {
                LibUserInfoBean result = response.getBody();
                MemberUtils.saveUserInfo(result);
                // This loading is cleared by the business-info observer.
                showLoading();
                mUserInfoViewModel.getBusinessInfo();
                EventBusUtil.post(new LoginEvent(true));
                ActivityManagerUtil.getInstance().finishActivity(LoginActivity.class);
                // The flag is written from the response and then read back, so the branch follows
                // the value just saved.
                SPUtil.put("sp_is_supplier", result.isSupplier());
                if (SPUtil.getBoolean("sp_is_supplier", false)) {
                    SPUtil.put("", "supplier");
                    SPUtil.put("sp_is_supplier", true);
                    openActivityThenKill(MainHomeActivity.class);
                } else {
                    SPUtil.put("", "buyer");
                    SPUtil.put("sp_is_supplier", false);
                    openActivityThenKill(MainActivity.class);
                }
            }
        });

        mUserInfoViewModel.mBusinessInfoResult.observe(this, new Observer<BaseResponse<UserInfoBusinessBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBusinessBean> userInfoBusinessBeanBaseResponse) {
                hideLoading();
                if (userInfoBusinessBeanBaseResponse.isSuccess()) {
                    MemberUtils.saveUserInfoBusiness(userInfoBusinessBeanBaseResponse.getResult());
                }
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        // Only tv_next is bound to this method, so clicks from the binding always pass this check.
        if (view.getId() == R.id.tv_next) {
            // Validation uses the value after Utils.replaceSymbol, which the typing watcher does
            // not apply, so the indicators and this check need not agree.
            String password = Utils.replaceSymbol(mPassWord.getText().toString().trim());
            if (TextUtils.isEmpty(password)) {
                // Each failed rule shakes its indicator and returns before any request. Empty is
                // checked first, so an empty field shakes only the first indicator.
                Utils.showErrorAnimate(mCharNormalStv);
                return;
            }
            if (password.length() < 6) {
                Utils.showErrorAnimate(mCharLengthStv);
                return;
            }
            // "resetPassWord" sends mobile, code and password to the reset call. "threePassWord"
            // adds the third-party user info. Any other value, including null, registers with
            // phone and password only, without the SMS code.
            if (mFromType != null && mFromType.equals("resetPassWord")) {
                //重置密码接口
                ResetPassWordBean resetPassWordBean = new ResetPassWordBean();
                resetPassWordBean.setMobile(mPhone);
                resetPassWordBean.setSmsCode(smsCode);
                resetPassWordBean.setLoginPassword(password);
                showLoading();
                mLoginViewModel.saveResetPassWord(resetPassWordBean);
            } else if (mFromType != null && mFromType.equals("threePassWord")) {//注册设置密码 三方
                BindPhoneBean registerSetPasswordRequestBean = new BindPhoneBean();
                registerSetPasswordRequestBean.setMobile(mPhone);
                registerSetPasswordRequestBean.setSmsCode(smsCode);
                registerSetPasswordRequestBean.setThirdUserInfoDTO(mThirdUserInfo);
                registerSetPasswordRequestBean.setPassword(password);
                showLoading();
                mLoginViewModel.saveThreePassWord(registerSetPasswordRequestBean);
            } else {//注册设置密码 手机号注册
                RegisterSetPasswordRequestBean registerSetPasswordRequestBean = new RegisterSetPasswordRequestBean(mPhone, password);
                showLoading();
                mLoginViewModel.loginSetPassword(registerSetPasswordRequestBean);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 动画抖动
     */
    public void showErrorAnimate(View view) {
        if (view == null) {
            return;
        }
        if (view != null) {
            // Shakes through -30, 30, -30 and 30 pixels and back to 0 over 500 ms, so the view
            // ends where it started.
            int time = 500;
            ObjectAnimator translationUpAndDown = ObjectAnimator.ofFloat(view, "translationX", -30f, 30f, -30f, 30f, 0f);
            translationUpAndDown.setDuration(time);
            translationUpAndDown.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            translationUpAndDown.start();
        }

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
