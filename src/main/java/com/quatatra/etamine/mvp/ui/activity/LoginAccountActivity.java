/*
 * Drives password login for an account: accountLogin validates the typed account and password,
 * Base64-encodes the password and sends it through LoginViewModel. Three LiveData observers
 * registered in initObserve then chain the follow-up requests. A successful token response saves
 * the token and asks UserInfoViewModel for the customer-center profile. The profile response saves
 * the user and asks for business info. The business response saves that info and, for suppliers
 * only, opens the supplier home. The fields account, pwd, isRb and mOpenSupplierHome are written
 * by one step and read by a later step, so their values must survive across these asynchronous
 * callbacks.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.ui.fragment.PrivacyAgreementDialogFragment;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.LoginViewModel;
import com.quatatra.etamine.mvvm.viewmodel.UserInfoViewModel;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.dialog.LoginOtherDialogFragment;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.utils.shake.ShakeListener;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;
import com.quatatra.frame.widget.PasswordEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Arrays;

/**
 * 账号登录
 */
public class LoginAccountActivity extends CustomBaseActivity {
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;

    public static final String SHARE_IS_FIRST = "isFirst";

    @BindView(R.id.tv_next)
    TextView tvLogin;

    @BindView(R.id.cet_phone)
    ClearEditText mPhoneEt;

    @BindView(R.id.pet_pwd)
    PasswordEditText petPwd;

    @BindView(R.id.tv_sms_login)
    TextView mSmsLoginTv;

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    /**
     * Stays null until initShake creates it, which is why onPause, onResume and onDestroy check
     * for null before using it.
     */
    private ShakeListener mShakeListener;

    private LoginOtherDialogFragment otherLoginDialog;

    private PrivacyAgreementDialogFragment dialogFragment;

    private ThirdUserInfo mThirdUserInfo;

    //记住密码
    private boolean isRb = false;

    private long[] hits = new long[10];

    /**
     * 重复点击事件的有效时间
     */
    private long duration = 5 * 1000;

    private UserInfoViewModel mUserInfoViewModel;


    private LoginViewModel mLoginViewModel;

    //要求点击次数
    private int clickCounts = 10;

    private String code;
    private IWXAPI mWxApi;
    private String mobile;
    private String mPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Both view models are scoped to this activity, so their LiveData survives configuration
        // changes; initObserve depends on them already existing.
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mUserInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);

        BarUtils.setStatusBarLightMode(this, true);
        // Kept in a field declared further down the class.
        mPushService = PushServiceFactory.getCloudPushService();

        return R.layout.activity_account_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Observers are registered before any request can be sent from a click, so no login
        // response is missed.
        initObserve();

        toolbar.setOnBackClickListener(this::finish);

        LogUtils.i("umeng", Arrays.toString(getTestDeviceInfo(mContext)));
        String lastAccount = SPUtil.getString("lastAccount", "");
        Intent intent = getIntent();
        // A phone passed by the launching screen takes priority over the last saved account; with
        // neither, the field is set to the empty default.
        mPhone = intent.getStringExtra("phone");
        if (!TextUtils.isEmpty(mPhone)) {
            mPhoneEt.setText(mPhone);
        } else {
            mPhoneEt.setText(lastAccount);
        }


        removeVoice();
        // The supplier flag is reset on every entry, so a previous session's role does not carry
        // over before the profile response sets it again.
        SPUtil.put("sp_is_supplier", false);
    }


    private void initObserve() {
        // First link of the chain: this fires after mLoginViewModel.getLogin and starts the
        // profile request by user id.
        mLoginViewModel.mLoginResult.observe(this, new Observer<BaseResponse<PwdTokenBean>>() {
            @Override
            public void onChanged(BaseResponse<PwdTokenBean> response) {
                // hideLoading runs first on every response, so the spinner from accountLogin
                // closes on failure as well.
                hideLoading();
                if (response.isSuccess()) {
                    PwdTokenBean body = response.getBody();

                    if (body != null) {
                        //保存账号
                        SPUtil.put("lastAccount", account);
                        MemberUtils.saveTokenInfo(body);
                        StatisticsUtils.onLogin(LoginAccountActivity.this);

                        LoginRequestBean bean = new LoginRequestBean();
                        bean.setEnduserId(body.getUserId());
                        mUserInfoViewModel.getCustomerCenterInfo(bean);
                    }
                }

            }

        });


        // Second link: this handles the customer-center profile and, on success, asks for business
        // info.
        mUserInfoViewModel.mVipUserCenterResult.observe(this, new Observer<BaseResponse<LibUserInfoBean>>() {
            @Override
            public void onChanged(BaseResponse<LibUserInfoBean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    LibUserInfoBean body = response.getBody();
                    SPUtil.put("sp_remember_pwd", isRb);
                    if (isRb) {
                        SPUtil.put("sp_user_name",account);
                        // At this point pwd holds the Base64 form assigned in accountLogin, not
                        // the typed text.
                        SPUtil.put("sp_user_pwd",pwd);
                    }

                    MemberUtils.saveUserInfo(body);
                    // The business request is sent before branching, so both roles get business
                    // info saved by the third observer.
                    mUserInfoViewModel.getBusinessInfo();

                    if (body.isSupplier()) {
                        SPUtil.put("", "supplier");
                        SPUtil.put("sp_is_supplier", true);
                        // A supplier does not navigate here; the flag defers opening the supplier
                        // home until the business response arrives.
                        mOpenSupplierHome = true;

                    } else {
                        SPUtil.put("", "buyer");
                        SPUtil.put("sp_is_supplier", false);
                        start(MainActivity.class);

                    }
                } else {
                    // Only a failed profile response shows its message; a failed login response
                    // closes the spinner without any message.
                    showMessage(response.getMsg());

                }
            }
        });
        // Third link: this navigates whether or not the business request succeeded, so a supplier
        // still reaches the home screen when business info fails.
        mUserInfoViewModel.mBusinessInfoResult.observe(this, new Observer<BaseResponse<UserInfoBusinessBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBusinessBean> response) {
                hideLoading();
                if (response.isSuccess()) {
                    MemberUtils.saveUserInfoBusiness(response.getResult());
                }
                if (mOpenSupplierHome) {
                    // The flag is cleared before opening, so a repeated emission of this LiveData
                    // cannot open the supplier home twice.
                    mOpenSupplierHome = false;
                    openActivityThenKill(MainHomeActivity.class);
                }
            }
        });
    }


    @Override
    protected void setListeners() {
        super.setListeners();

    }


    @OnClick({R.id.tv_next, R.id.tv_sms_login,R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                accountLogin();
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(mContext, ForgetPassWordActivity.class);
                // The phone is passed on only when the trimmed text is exactly 11 characters. For
                // example, "13800000000" is sent, while "1380000" leaves the next screen empty.
                if (mPhoneEt.getText().toString().trim().length() == 11) {
                    intent.putExtra("phone", mPhoneEt.getText().toString().trim());
                }
                startActivity(intent);
                break;

            case R.id.tv_sms_login:
                // Finishing returns to the screen that launched this one.
                finish();
                break;
        }
    }


    private static final int HTTP_PWD_TOKEN = 2;
    private static final int HTTP_SMS_TOKEN = 4;

    private int httpType = 0;
    private CloudPushService mPushService;
    private String account;
    private String pwd;
    /**
     * Set by the profile observer for suppliers and consumed once by the business-info observer.
     */
    private boolean mOpenSupplierHome = false;

    /**
     * 账号密码登录
     */
    private void accountLogin() {
        account = mPhoneEt.getText().toString().trim();
        pwd = petPwd.getText().toString();

        // Checks run in order and only the first failure shows a toast. For example, account
        // "12345" has length 5, which is under 6, so the account-format message appears even if
        // the password is empty.
        if (StringUtils.isEmpty(account)) {
            ToastUtil.show2Txt(R.string.please_enter_account_number);
        } else if (account.length() < 6) {
            ToastUtil.show2Txt(R.string.please_enter_account_number_true);
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtil.show2Txt(R.string.please_enter_pwd);
        } else {
            SPUtil.put("xLoginType", "PW");
            // Flag 0 is Base64.DEFAULT, which also appends a line break to the encoded text; the
            // field pwd is replaced so later storage uses the encoded form.
            String encode = Base64.encodeToString(petPwd.getText().toString().getBytes(), 0);
            pwd = encode;

            // Clears any stored third-party login type, since this path is a plain password login.
            MmkvUtils.getInstance().encode("thirdType", "");
            LoginBean bean = new LoginBean();
            bean.setLoginAccount(account);
            bean.setLoginPassword(pwd);
            bean.setClientId(Api.APP_CLILENT_ID);
            // The spinner opened here is closed by the first observer's hideLoading.
            showLoading();

            mLoginViewModel.getLogin(bean);


        }

    }

    private boolean isFirst() {
        return SPUtil.getBoolean(this, SHARE_IS_FIRST, true);
    }

    private void showOtherLogin() {
        if (otherLoginDialog == null) {
            otherLoginDialog = new LoginOtherDialogFragment();
        }
        otherLoginDialog.show(getSupportFragmentManager(), "other");
    }


    /**
     * 获取手机基本信息
     */
    public static String[] getTestDeviceInfo(Context context) {
        // Returns a two-slot array of device id and MAC; a slot stays null when context is null or
        // when the lookup throws, because the exception is swallowed.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the social-share SDK so its login or share callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 初始化摇一摇監听事件
     */
    private void initShake() {
        mShakeListener = new ShakeListener(this);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListenerCallBack() {
            @Override
            public void onShake() {
                // The device vibrates for 500 ms on a shake, then the environment-switch screen
                // opens.
                vibrate(500L);
                Intent intent = new Intent(mContext, ChangeEnvironmentActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onPause() {
        if (mShakeListener != null) {
            // Stopping in onPause, before super, keeps the sensor listener off while the screen is
            // in the background; onResume restarts it.
            mShakeListener.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mShakeListener != null) {
            mShakeListener.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
        super.onDestroy();
    }


}
