/*
 * Runs the login screen: two pager tabs collect either an account and password or a phone number
 * and SMS code, and the login button checks the selected tab's input before sending it through the
 * injected LoginPresenter. The Alipay and WeChat buttons start third-party login through the same
 * presenter. Answers come back through the LoginContract.View callbacks, which save the token,
 * bind a push alias, connect IM, store user and business info, and then open MainNewActivity and
 * close this screen. On start the screen also requests an update check and may show a privacy
 * dialog, and two back presses within two seconds quit the app.
 */
package com.quatatra.etamine.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerLoginComponent;
import com.quatatra.etamine.di.module.LoginModule;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.contract.LoginContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.presenter.LoginPresenter;
import com.quatatra.etamine.mvp.ui.activity.BindPhoneActivity;
import com.quatatra.etamine.mvp.ui.activity.ChangeEnvironmentActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterActivity;
import com.quatatra.etamine.mvp.ui.fragment.PrivacyAgreementDialogFragment;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.adapter.CustomerPagerAdapter;
import com.quatatra.etamine.ui.dialog.LoginOtherDialogFragment;
import com.quatatra.etamine.ui.fragment.LoginAccountFragment;
import com.quatatra.etamine.ui.fragment.LoginMobileFragment;
import com.quatatra.etamine.update.UpdateManager;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.utils.ToastUtils;
import com.quatatra.etamine.utils.shake.ShakeListener;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.data.event.LoginEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc 登录界面
 */
public class LoginActivity extends CustomBaseActivity<LoginPresenter> implements LoginContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_change_env)
    TextView tvChangeEnv;
    @BindView(R.id.tv_login)
    TextView tvLogin;  //登录
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;  //其他登录
    @BindView(R.id.tv_cancel)
    TextView tvCancel;  //取消

    /**
     * Both fragments are created in initLoginType; loginJudge reads from both on every login tap,
     * whichever tab is showing.
     */
    private LoginMobileFragment mobileFragment;  //短信登录
    private LoginAccountFragment accountFragment; //密码登录
    private LoginOtherDialogFragment otherLoginDialog; //第三方登录
    private PrivacyAgreementDialogFragment dialogFragment ; //隐私政策

    /**
     * fragments and titles are parallel lists, and a page's index is also the value of TAB_ACCOUNT
     * or TAB_MOBILE. Reordering the pages would change what loginType means.
     */
    private ArrayList<CustomBaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Holds the index of the selected page, written by onPageSelected.
     */
    private int loginType = 0;  //0 账号密码登录   1 短信登录

    public static final int TAB_ACCOUNT = 0; //账号登录
    public static final int TAB_MOBILE = 1;  //短信登录

    private String account;
    private String pwd;
    /**
     * account, pwd and isRb are copied from the account tab on the last login tap.
     * response(LibUserInfoBean) reads them later to decide what to remember.
     */
    private boolean isRb = false;
    /**
     * Set by onThirdInfo and passed to BindPhoneActivity by onBindPhone.
     */
    private ThirdUserInfo mThirdUserInfo;

    private ShakeListener mShakeListener;
    private UpdateManager mManager;
    private final static int HTTP_PWD_TOKEN = 2;

    private String mobile;
    private String code;
    private final static int HTTP_SMS_TOKEN = 4;
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;

    private int httpType = 0;


    private int clickCounts = 10;
    private long[] hits = new long[clickCounts];
    private long duration = 5000;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0; //退出
    public final static String SHARE_IS_FIRST = "isFirst";

    private CloudPushService mPushService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this screen as the view, which fills in mPresenter for
        // the data and click methods below.
        DaggerLoginComponent.builder().appComponent(appComponent).loginModule(new LoginModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //设置状态栏背景
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);

        // Fetched here so that responseLogin can bind the push alias without looking up the
        // service again.
        this.mPushService = PushServiceFactory.getCloudPushService();
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status-bar colour is set only on Android N and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
            // Android N及以上的代码
        }
        // The tabs must exist before any login tap, because loginJudge calls into both fragments.
        initLoginType();
        LogUtils.i("umeng",Arrays.toString(getTestDeviceInfo(mContext)));
        // The update request carries the client id, OS details and the app's version name and
        // code, with the code sent as a string; the answer arrives in response(CheckUpdateResult).
        CheckUpdateBean bean = new CheckUpdateBean();
        bean.setClientId(Api.APP_CLILENT_ID);
        bean.setOsType("1");
        bean.setOsVersion(DeviceUtils.getSDKVersionName());
        bean.setVersion(AppUtils.getAppVersionName());
        bean.setVersionValue(String.valueOf(AppUtils.getAppVersionCode()));
        mPresenter.geCheckUpdate(bean);

        //隐私政策
        showPrivacyAgreeDialog();

    }

    /**
     * 隐私政策，仅首次打开时显示
     */
    private void showPrivacyAgreeDialog() {
        // The stored flag reads false until the dialog has been shown once. It is written before
        // the dialog opens, so leaving the app without confirming still counts as shown.
        boolean isFirstOpen = SPUtil.getBoolean("isFirstOpen");
        if (!isFirstOpen){
            SPUtil.put("isFirstOpen", true);
            dialogFragment = PrivacyAgreementDialogFragment.newInstance();
            dialogFragment.setOnConfirmClickListener(() -> {
                dialogFragment.dismiss();
            });
            dialogFragment.show(getSupportFragmentManager(), getClass().getName());
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        viewPager.addOnPageChangeListener(this);
    }


    @OnClick({R.id.tv_register, R.id.iv_aliPay, R.id.iv_weChat, R.id.tv_cancel, R.id.tv_other_login, R.id.tv_login, R.id.tv_change_env})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_aliPay:
                // The provider is recorded under key thirdType before the presenter call; Login()
                // resets the key to an empty string for password and SMS login.
                MmkvUtils.getInstance().encode("thirdType","Alipay");//设置当前登录为支付宝登录方式
                StatisticsUtils.onLoginEventByRes(this, R.string.登录_登录情况_点击支付宝登录按钮);
                mPresenter.onAlipayLogin(this);
                break;
            case R.id.iv_weChat:
                MmkvUtils.getInstance().encode("thirdType","Wechat");//设置当前登录为微信登录方式
                StatisticsUtils.onLoginEventByRes(this, R.string.登录_登录情况_点击微信登录按钮);
                mPresenter.onWechatLogin(this);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_other_login:
                showOtherLogin();
                break;
            case R.id.tv_login:
                // The analytics event fires only on the account tab, but loginJudge runs for
                // either tab.
                if (loginType == TAB_ACCOUNT){
                    StatisticsUtils.onLoginEventByRes(this, R.string.登录_登录情况_点击账号密码登录方式下登录按钮);
                }
                loginJudge();
                break;
            case R.id.tv_register:
                start(RegisterActivity.class);
                break;
            case R.id.tv_change_env:
                start(ChangeEnvironmentActivity.class);
                break;

        }

    }

    private void loginJudge() {
        // Both tabs' inputs are read every time, so switching tabs keeps what was typed on the
        // other one.
        account = accountFragment.getAccount();
        pwd = accountFragment.getPwd();
        isRb = accountFragment.isRemeber();
        mobile = mobileFragment.getMobile();
        code = mobileFragment.getSms();

        if (loginType == 0) {//账号登录
            // Checks run in order and stop at the first failure with a toast. For example, "abc12"
            // is rejected for having fewer than 6 characters before the password is looked at.
            if (StringUtils.isEmpty(account)) {
                ToastUtil.show2Txt(R.string.please_enter_account_number);
            } else if (account.length() < 6) {
                ToastUtil.show2Txt(R.string.please_enter_account_number_true);
            } else if (StringUtils.isEmpty(pwd)) {
                ToastUtil.show2Txt(R.string.please_enter_pwd);
            } else {
                Login();
            }

        } else if (loginType == 1) {//短信登录 判断需要
            if (StringUtils.isEmpty(mobile)) {
                ToastUtil.show2Txt(R.string.please_enter_mobile_number);
            } else if (!RegexUtils.isMobileSimple(mobile)) {
                ToastUtil.show2Txt(R.string.please_enter_mobile_number_true);
            } else if (StringUtils.isEmpty(code)) {
                ToastUtil.show2Txt(R.string.please_enter_verify_code);
            } else {
                Login();
            }
        }

    }

    private void Login() {
        if (loginType == TAB_ACCOUNT) { //账号登录
            MmkvUtils.getInstance().encode("thirdType","");//非第三方登录方式
            LoginBean bean = new LoginBean();
            bean.setLoginAccount(account);
            bean.setLoginPassword(pwd);
            bean.setClientId(Api.APP_CLILENT_ID);
            mPresenter.getLogin(bean);

        } else if (loginType == TAB_MOBILE) { //短信登录
            MmkvUtils.getInstance().encode("thirdType","");//非第三方登录方式
            // The SMS tab supplies a grant code along with the typed code; if it is empty, no
            // request is sent and a failure toast is shown instead.
            String seed = mobileFragment.getSmsResult();
            if (!StringUtils.isEmpty(seed)) {
                LoginBean bean = new LoginBean();
                bean.setLoginAccount(mobile);
                bean.setGrantCode(seed);
                bean.setBindVerifyCode(code);
                mPresenter.getSmsLogin(bean);
            } else {
                ToastUtil.show2Txt(R.string.ongrant_fail);
            }

        }

    }

    private boolean isFirst() {
        // Reads SHARE_IS_FIRST with true as the default when nothing is stored.
        return SPUtil.getBoolean(this, SHARE_IS_FIRST, true);
    }

    private void showOtherLogin() {
        // The dialog is created lazily and reused on later taps, under the tag "other".
        if (otherLoginDialog == null) {
            otherLoginDialog = new LoginOtherDialogFragment();
        }
        otherLoginDialog.show(getSupportFragmentManager(), "other");
    }

    public void currenTab(int current) {
        // Lets other code switch tabs; the pager follows the tab layout, and onPageSelected then
        // updates loginType.
        tabLayout.setCurrentTab(current);
    }


    private void initLoginType() {
        // The lists are cleared first so a second call does not add duplicate pages.
        fragments.clear();
        titles.clear();
        //账号
        titles.add(getString(R.string.account_login));
        accountFragment = LoginAccountFragment.newInstance(null);
        fragments.add(accountFragment);

        //短信
        titles.add(getString(R.string.sms_code_login));
        mobileFragment = LoginMobileFragment.newInstance(null);
        fragments.add(mobileFragment);


        CustomerPagerAdapter adapter = new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        try {
            // Keeps the page that is not showing alive, so the fragment getters called by
            // loginJudge work for the hidden tab too. A failure here is only logged.
            viewPager.setOffscreenPageLimit(2);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }

        // Attached after the adapter is set, so the tab layout takes its titles from the adapter.
        tabLayout.setViewPager(viewPager);
    }

    public static String[] getTestDeviceInfo(Context context) {
        // Index 0 holds the device id and index 1 the MAC. With a null context or a thrown
        // exception, the unset entries stay null. initData only logs the result.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int loginType) {
        // The parameter shadows the field, which is why the assignment needs this.
        this.loginType = loginType;

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN, so a press counts once. For example, a press at 10000 ms with
        // exitTime 0 shows the hint and stores 10000; a press at 11500 ms (1500 ms later) quits; a
        // press at 12500 ms instead would show the hint again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == 0)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showLong(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();

            } else {
                //单击返回键，关闭所有Activity,退出App应用
                ActivityManagerUtil.getInstance().finishAllActivity();
                // The process is ended after every tracked activity has been finished.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void response(CheckUpdateResult result) {
        // The manager is created on first use, even when result is null; a null result then
        // changes nothing else.
        if (mManager == null) {
            mManager = new UpdateManager(this);
        }
        if (result != null) {
            // These are static fields on UpdateManager, so the values are shared with whatever
            // later reads UpdateManager.version.
            UpdateManager.version.code = result.getVersionValue();
            UpdateManager.version.name = result.getVersion();
            UpdateManager.version.url = result.getUpgradeUrl();
            Log.d("", "版本 --------------url：" + UpdateManager.version.url);


            // The file name includes the current time in milliseconds, so each check names a new
            // file.
            UpdateManager.version.apk = "quanbu_" + System.currentTimeMillis() + ".apk";
            UpdateManager.version.isForce = result.getUpgradeType();
            UpdateManager.version.content = result.getUpgradeLog();

            // Below API 23 the storage permissions are granted at install, so the dialog opens at
            // once.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    mManager.showNoticeDialog();
                } else {
                    // The request code MY_PERMISSIONS_REQUEST_LOCATION is what
                    // onRequestPermissionsResult matches to show the dialog after the user
                    // answers.
                    EasyPermissions.requestPermissions(this, "you app need permissions：）~~", MY_PERMISSIONS_REQUEST_LOCATION, perms);
                }
            } else {
                mManager.showNoticeDialog();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog opens only if both storage permissions were granted and an update answer has
        // already created mManager.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mManager != null
                && EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mManager.showNoticeDialog();
        }
    }

    @Override
    public void responseLogin(PwdTokenBean bean) {
        // A null token is ignored, and nothing further in the login chain happens.
        if (bean != null) {
            //           保存token
            MemberUtils.saveTokenInfo(bean);

            // 友盟 统计登陆
            StatisticsUtils.onLogin(this);

            LoginRequestBean requestBean = new LoginRequestBean();
            requestBean.setEnduserId(bean.getUserId());
            //设置阿里云推送别名
            if (bean.getUserId().length() > 0) {
                mPushService.bindAccount(bean.getUserId(), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("阿里云推送别名", "add alias " + bean.getUserId() + " success" +
                                "\n");
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.e("阿里云推送别名", "add alias " + bean.getUserId() + " failed." +
                                "errorCode: " + errorCode + ", errorMsg:" + errorMessage +
                                "\n");
                    }
                });
            }
            //连接容云IM服务
            getConnectRongIM();
            //查询服务中心
            mPresenter.getCustomerCenterInfo(requestBean);

        }

    }

    @Override
    public void response(LibUserInfoBean bean) {
        // The remember flag is always written, but the account and password only when it is set.
        // Credentials saved earlier are left in place when it is not set. For a third-party login
        // with no earlier login tap, isRb stays false.
        SPUtil.put("sp_remember_pwd", isRb);
        if (isRb) {
            SPUtil.put("sp_user_name", account);
            SPUtil.put("sp_user_pwd", pwd);
        }
        MemberUtils.saveUserInfo(bean);
        // Business info is requested next; its answer goes to userInfo or userInfoFail, and both
        // open the main screen.
        mPresenter.getUserInfo();
        // Posts a LoginEvent with true after the user info has been saved.
        EventBusUtil.post(new LoginEvent(true));
    }

    // The main shell opens once the business info has answered: the request ends when this screen pauses.
    @Override
    public void userInfoFail() {
        // Business info is cleared rather than saved, so any value left from before does not reach
        // the main screen.
        MemberUtils.cleanUserInfoBusiness();
        openActivityThenKill(MainNewActivity.class);
    }

    @Override
    public void onFail() {
        // Only the token is cleared; stored user info is left unchanged.
        MemberUtils.cleanTokenInfo();
    }

    @Override
    public void userInfo(UserInfoBusinessBean bean) {
        MemberUtils.saveUserInfoBusiness(bean);
        openActivityThenKill(MainNewActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share SDK so its third-party authorization callbacks
        // receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onThirdInfo(ThirdUserInfo user) {
        mThirdUserInfo = user;
    }

    @Override
    public void onThirdLogin(PwdTokenBean bean) {
        // A token from third-party login goes through the same chain as password and SMS login.
        responseLogin(bean);
    }

    @Override
    public void onBindPhone() {
        Bundle bundle = new Bundle();
        // If onThirdInfo has not run earlier, mThirdUserInfo is null and the bundle carries null.
        bundle.putSerializable("thirdInfo", mThirdUserInfo);
        openActivityThenKill(BindPhoneActivity.class, bundle);
    }

    private void getConnectRongIM() {

        // Connects with the IM token saved by responseLogin; success and errors are only logged.
        RongIM.connect(MemberUtils.getTokenInfo().getImToken(), new RongIMClient.ConnectCallbackEx() {
            @Override
            public void onSuccess(String s) {
                Log.e("融云IM", "融云连接成功，" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("融云错误回调码：", "" + errorCode);
            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onTokenIncorrect() {
                Log.e("融云IM", "融云token无效");
                ToastUtil.show2Txt("融云token无效，请重新登录");
                // A rejected token triggers a full local logout: IM session, stored service ids
                // and avatars, token, user and business info, then a LoginEvent with false.
                RongIM.getInstance().logout();
                //清除部分人员信息
                SPUtil.put("service_group_id", "");
                SPUtil.put("service_help_id", "");
                SPUtil.put("service_group_info_avatar", "");
                SPUtil.put("service_help_info_avatar", "");

                MemberUtils.cleanTokenInfo();
                MemberUtils.cleanUserInfo();
                MemberUtils.cleanUserInfoBusiness();

                EventBusUtil.post(new LoginEvent(false));

                //取消阿里云推送别名
                if (MemberUtils.getUserId().length() > 0) {
                    // The push alias is removed only when a user id is still present; the result
                    // is only logged.
                    PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId() + "已注销");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId() + "bind account failed." +
                                    "errorCode: " + s + ", errorMsg:" + s1 +
                                    "\n");
                        }
                    });
                }

            }

        });


    }

    private void initShake() {
        // A shake vibrates the phone and opens ChangeEnvironmentActivity.
        mShakeListener = new ShakeListener(this);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListenerCallBack() {
            @Override
            public void onShake() {
                vibrate(500);
                Intent intent = new Intent(mContext, ChangeEnvironmentActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * 让手机震动一段时间
     *
     * @param milliseconds 未使用，震动时长固定为 500ms
     */
    private void vibrate(long milliseconds) {
        // Looks up the system vibrator service; the vibration time is fixed in the call below.
        Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // 震动时长 500ms
        vib.vibrate(500);
    }

    @Override
    protected void onPause() {
        // The null checks let pause, resume and destroy run when no shake listener was created;
        // stopping on pause and restarting on resume listens only while the screen is in front.
        if (mShakeListener != null) {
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
            // The listener is stopped again on destroy.
            mShakeListener.stop();
        }
        super.onDestroy();
    }
}
