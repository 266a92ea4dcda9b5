/*
 * Runs the SMS verification-code screen for two flows, SMS login and password recovery, and picks
 * between them by the "code" intent extra ("login" or "findPassWord"). initData registers the
 * LiveData observers first, then reads the phone, mode, "setting" flag and grant code from the
 * intent. It also starts the resend countdown and wires the code input so that a full-length entry
 * calls checkCode. checkCode and sendAgain fire LoginViewModel requests, and the observers in
 * initObserve handle the results. A passed login check saves the token, then chains a user-center
 * fetch and a business-info fetch before routing to the supplier or buyer home; a passed recovery
 * check opens RegisterSetPasswordActivity.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quatatra.etamine.mvp.model.bean.CheckMobileCodeRequestBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.SmsLoginResultBean;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.HomeViewModel;
import com.quatatra.etamine.mvvm.viewmodel.LoginViewModel;
import com.quatatra.etamine.mvvm.viewmodel.UserInfoViewModel;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.etamine.utils.verification.VerificationCodeView;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.data.event.LoginEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.TimeSmsCode;

/**
 * 验证码输入页面（登录、找回密码）
 */
public class RegisterCheckCodeActivity extends CustomBaseActivity {
    @BindView(R.id.tv_send_code)
    TextView mSendCodeTv;
    @BindView(R.id.tv_error)
    TextView mErrorTipTv;
    @BindView(R.id.tv_send_again)
    TextView mSendAgainTv;
    @BindView(R.id.view_verification_code)
    VerificationCodeView mVerificationCodeView;
    @BindView(R.id.toolbar)
    ToolBarView mToolBar;

    /**
     * Phone number from the "phone" extra, used by every request and forwarded to the next screen;
     * when it is empty, both the prompt text and resend requests are skipped.
     */
    private String mPhone;
    //标记是登录还是更改密码页面、、
    private String mFromCode = "";
    /**
     * Grant code sent with login code checks; it starts from the "grantCode" extra and is replaced
     * when a resent login code returns a new one.
     */
    private String mGrantCode = "";
    /**
     * Last complete code the user entered, kept so the recovery flow can forward it to
     * RegisterSetPasswordActivity as "smsCode".
     */
    private String smsCode = "";
    /**
     * Countdown bound to the resend label; it is created once in initData and cancelled in
     * onDestroy.
     */
    private TimeSmsCode timeSmsCode;

    private LoginViewModel mLoginViewModel;
    private UserInfoViewModel mUserInfoViewModel;
    private HomeViewModel mHomeViewModel;
    private Class<?> mHomeActivity;
    private CommonNoTitleDialogFragment dialogFragment;
    /**
     * Value of the "setting" extra, default false, passed unchanged to the set-password screen.
     */
    private boolean setting;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // All three ViewModels are scoped to this activity, so the observers in initObserve only
        // see results of requests made from this screen.
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mUserInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        return R.layout.activity_register_check_code;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initObserve();

        // Moves the toolbar below the status bar and switches to dark status-bar icons to suit the
        // white bar colour set in initView.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolBar);
        BarUtils.setStatusBarLightMode(this, true);

        removeVoice();

        mToolBar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Missing string extras come back as null here, which leaves the mode empty and disables
        // checkCode and sendAgain.
        mPhone = getIntent().getStringExtra("phone");
        mFromCode = getIntent().getStringExtra("code");
        setting = getIntent().getBooleanExtra("setting", false);
        mGrantCode = getIntent().getStringExtra("grantCode");

        if (!TextUtils.isEmpty(mPhone)) {
            // The coloured span runs from the first occurrence of the formatted phone to the end
            // of the prompt, so any text after the number in register_code_send is coloured too;
            // if the prompt did not contain the phone, indexOf would return -1 and setSpan would
            // throw.
            String phone = Utils.getPhone(mPhone);
            String sendCode = String.format(getString(R.string.register_code_send), phone);
            SpannableString msp = new SpannableString(sendCode);
            msp.setSpan(new ForegroundColorSpan(0xFFFF0036), sendCode.indexOf(phone), sendCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSendCodeTv.setText(msp);
        }

        // The null check keeps the countdown from being built twice; start() runs at once, so the
        // resend label begins counting as soon as the screen opens.
        if (timeSmsCode == null) {
            timeSmsCode = new TimeSmsCode(mSendAgainTv);
            timeSmsCode.setSendingStr(getString(R.string.login_code_send_already));
            timeSmsCode.setStartStr("重新发送");
            timeSmsCode.setClickableNoTxtColorId(getResources().getColor(R.color.color_A9A9A9));
            timeSmsCode.setClickableTxtColorId(getResources().getColor(R.color.color_FF0036));

            timeSmsCode.start();
        }

        // Restarts the countdown and clears the entered digits on every tap; with no phone known,
        // no request goes out.
        mSendAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSmsCode.start();
                if (!TextUtils.isEmpty(mPhone)) {
                    sendAgain();
                }
                mVerificationCodeView.clearInputContent();
            }
        });

        mVerificationCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Acts only when the input length equals getEtNumber(); with 6 boxes, for example,
                // only a 6-character entry reaches checkCode.
                if (mVerificationCodeView.getInputContent().length() == mVerificationCodeView.getEtNumber()) {
                    smsCode = mVerificationCodeView.getInputContent();
                    checkCode(smsCode);
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        // Opens the soft keyboard on the code field so the user can type straight away.
        TmsUtils.showSoftInputFromWindow(this, mVerificationCodeView.getEditText());
    }

    private void initObserve() {
        // Login check result: success with a body stores the token and starts the user-center
        // fetch; a missing body or a failed response both clear the input and show the wrong-code
        // toast.
        mLoginViewModel.mCheckMobileLoginCodeResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                PwdTokenBean body = response.getBody();
                if (body != null) {
                    MemberUtils.saveTokenInfo(body);

                    StatisticsUtils.onLogin(this);

                    // Loading is shown again here and stays visible through the user-center step;
                    // a failed user-center response or the business-info observer hides it.
                    LoginRequestBean homeRequestBean = new LoginRequestBean();
                    homeRequestBean.setEnduserId(body.getUserId());
                    showLoading();
                    mUserInfoViewModel.getCustomerCenterInfo(homeRequestBean);
                } else {
                    mVerificationCodeView.clearInputContent();
                    ToastUtil.show3ImgSuccess(R.drawable.iv_error, "验证码错误");
                }
            } else {
                mVerificationCodeView.clearInputContent();
                ToastUtil.show3ImgSuccess(R.drawable.iv_error, "验证码错误");
            }

        });
        // Recovery check result: success opens the set-password screen in "resetPassWord" mode
        // with the phone, the entered code and the setting flag; failure clears the input and
        // shows the server message.
        mLoginViewModel.mSendSmsPassWordResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                Intent intent = new Intent(RegisterCheckCodeActivity.this, RegisterSetPasswordActivity.class);
                intent.putExtra("phone", mPhone);
                intent.putExtra("code", "resetPassWord");
                intent.putExtra("smsCode", smsCode);
                intent.putExtra("setting", setting);
                startActivity(intent);
            } else {
                mVerificationCodeView.clearInputContent();
                ToastUtil.show3ImgSuccess(R.drawable.iv_error, response.getMsg());
            }
        });
        // Result of a login-code resend; a returned grant code replaces mGrantCode so the next
        // checkCode sends the current one, and a failure only hides the loading.
        mLoginViewModel.mSendMobileLoginCodeResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                showMessage("短信已发送");
                SmsLoginResultBean body = response.getBody();
                if (body != null) {
                    mGrantCode = body.getGrantCode();
                }
            }
        });
        // Result of a recovery-code resend; every failure is shown as the not-registered dialog,
        // whose confirm opens LoginActivity and closes this screen.
        mLoginViewModel.mSmsCodeResult.observe(this, response -> {
            hideLoading();
            if (response.isSuccess()) {
                showMessage("短信已发送");
            } else {
                dialogFragment = CommonNoTitleDialogFragment.newInstance("您的账户尚未注册", "去注册");
                dialogFragment.setOnConfirmClickListener(() -> {
                            start(LoginActivity.class);
                            finish();
                        }
                );
                dialogFragment.show(getSupportFragmentManager(), getClass().getName());

            }
        });

        // After login: saves the profile, starts the business-info fetch, posts LoginEvent(true),
        // closes any open LoginActivity, reports the login through HomeViewModel, then picks the
        // home by isSupplier, opened once the business info has answered (the request ends with
        // this screen); a failed response hides the loading and shows the server message.
        mUserInfoViewModel.mVipUserCenterResult.observe(this, response -> {
            if (response.isSuccess()) {
                LibUserInfoBean body = response.getBody();
                //保存返回的用户信息
                MemberUtils.saveUserInfo(body);
                //再次获取是否是企业户账号
                showLoading();
                mUserInfoViewModel.getBusinessInfo();
                EventBusUtil.post(new LoginEvent(true));
                //finish LoginActivity去登录页
                ActivityManagerUtil.getInstance().finishActivity(LoginActivity.class);
                // The supplier flag is written here and then again inside the branch with the same
                // value.
                SPUtil.put("sp_is_supplier", body.isSupplier());
                // 上报抖音
                mHomeViewModel.getDouYinCallBack(this, "1");
                // 根据是否为供应商，跳转到对应的页面
                if (body.isSupplier()) {
                    SPUtil.put("", "supplier");
                    //Login成功以后进行的操作、保存成功后、供应商设置为true
                    SPUtil.put("sp_is_supplier", true);
                    mHomeActivity = MainHomeActivity.class;
                } else {
                    SPUtil.put("", "buyer");
                    SPUtil.put("sp_is_supplier", false);
                    mHomeActivity = MainActivity.class;
                }

            } else {
                hideLoading();
                showMessage(response.getMsg());
            }
        });

        // Hides the loading that has been on since the login check; only a successful
        // business-info response is saved.
        mUserInfoViewModel.mBusinessInfoResult.observe(this, new Observer<BaseResponse<UserInfoBusinessBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBusinessBean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    //保存返回的企业户用户信息
                    MemberUtils.saveUserInfoBusiness(response.getResult());
                }
                if (mHomeActivity != null) {
                    openActivityThenKill(mHomeActivity);
                }
            }
        });
    }

    /**
     * Mode dispatch: "login" verifies with phone, code and grant code; "findPassWord" verifies
     * with phone, code and a null grant code; any other or missing mode sends nothing, and results
     * arrive in the initObserve observers.
     */
    private void checkCode(String code) {
        if (!TextUtils.isEmpty(mFromCode)) {
            if (mFromCode.equals("login")) {
                CheckMobileCodeRequestBean checkMobileCodeRequestBean = new CheckMobileCodeRequestBean(mPhone, code, mGrantCode);
                showLoading();
                mLoginViewModel.checkMobileLoginCode(checkMobileCodeRequestBean);
            } else {
                if (mFromCode.equals("findPassWord")) {
                    CheckMobileCodeRequestBean checkMobileCodeRequestBean = new CheckMobileCodeRequestBean(mPhone, code, null);
                    showLoading();
                    mLoginViewModel.sendSmsPassWord(checkMobileCodeRequestBean);
                }
            }
        }
    }

    /**
     * Same dispatch for resends: "login" asks for a new login code, whose result can update
     * mGrantCode, and "findPassWord" asks for a recovery code through getSmsCode.
     */
    private void sendAgain() {
        if (!TextUtils.isEmpty(mFromCode)) {
            if (mFromCode.equals("login")) {
                showLoading();
                mLoginViewModel.sendMobileLoginCode(mPhone);
            } else {
                if (mFromCode.equals("findPassWord")) {
                    showLoading();
                    mLoginViewModel.getSmsCode(mPhone);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer drives the resend label once the activity is
        // destroyed.
        if (timeSmsCode != null) {
            timeSmsCode.cancel();
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
