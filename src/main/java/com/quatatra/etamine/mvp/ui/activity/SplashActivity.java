/*
 * Splash screen that checks for network access, runs a short countdown, and then opens the main
 * screen for a logged-in user or the login screen otherwise. initData sets the request environment
 * and drops token info whose refresh time has passed, then goes through the permission check into
 * netWorkStatus. With no network, a dialog offers system settings or a cancel that routes at once.
 * With a logged-in user, the countdown and a token refresh screen run side by side, and the shared
 * isRefreshToken flag with timeDownSecond makes whereTogo run only after both have finished.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.frame.data.event.LoginEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.qbloger.logger.AnalyticsNetConst;
import com.quatatra.qbloger.logger.QBLogger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends CustomBaseActivity implements EasyPermissions.PermissionCallbacks{

    private static final String TAG = "SplashActivity";

    private static final String SHARE_IS_FIRST = "isFirst";
    private final int TIMEDOWN = 1001;
    private final int TIMEOUT = 1002;
    /**
     * Seconds left on the countdown. The first TIMEDOWN is sent with no delay, so 3 becomes 2 at
     * once, 1 a second later and 0 after two seconds, when routing happens.
     */
    private int timeDownSecond = 3;

    /**
     * True when no token refresh is pending. netWorkStatus clears it for a logged-in user and
     * onLoginEvent sets it again.
     */
    private boolean isRefreshToken = true;

    /**
     * Set once the network check passes, so the retry in onRestart does not start a second
     * countdown.
     */
    private boolean isCountDownStarted = false;

    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * thread's looper and every case below runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMEDOWN:
                    timeDownSecond--;
                    // At zero with a refresh still pending, nothing happens and no further tick is
                    // queued. onLoginEvent then does the routing.
                    if (timeDownSecond <= 0) {
                        if (isRefreshToken) {
                            whereTogo();
                        }
                    } else {
                        handler.sendEmptyMessageDelayed(TIMEDOWN, 1000);
                    }
                    break;
                // Sent only by the dialog's cancel button. It routes at once, without waiting for
                // the countdown or a token refresh.
                case TIMEOUT:
                    whereTogo();
                    break;
            }
        }
    };

    /**
     * The flag is set whatever event.isSuccess holds. If the countdown has not yet reached zero,
     * the handler routes when it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        LogUtils.i("onLoginEvent==" + event.isSuccess);
        //刷新token完成接口才进入首页
        isRefreshToken = true;
        if (timeDownSecond <= 0) {
            whereTogo();
        }
    }

    private static final int REQUEST_CODE_NET = 1001;
    /**
     * Shows a blocking dialog when offline. Otherwise it starts the countdown and, for a logged-in
     * user, opens the token refresh screen with its loading view hidden.
     */
    private void netWorkStatus() {
        if (!NetworkUtils.isConnected()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.lib_hint_not_net)).setMessage(getString(R.string.setting_net));
            builder.setPositiveButton(getString(R.string.lib_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The dialog is closed while the user is in settings. On return, onRestart
                    // runs this check again.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                    dialogInterface.cancel();
                }
            }).setNeutralButton(getString(R.string.lib_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handler.sendEmptyMessage(TIMEOUT);
                    dialogInterface.cancel();
                }
            });
            // The dialog cannot be closed by touching outside it or by pressing back, so the only
            // ways out are its two buttons.
            AlertDialog alertDialog = builder.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        } else {
            isCountDownStarted = true;
            handler.sendEmptyMessage(TIMEDOWN);
            if (MemberUtils.isLogin()) {
                isRefreshToken = false;//等待刷新token成功，再跳首页
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_show_loading", false);
                start(RefreshAccessTokenActivity.class, bundle);
            }
        }
    }

    /**
     * On API 23 and above it asks for INTERNET through EasyPermissions if it is not held yet. Any
     * outcome ends up in netWorkStatus.
     */
    private void easyPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.INTERNET};
            if (EasyPermissions.hasPermissions(this, perms)) {
                netWorkStatus();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permissions_access_network_requires_please_agree), REQUEST_CODE_NET, perms);
            }
        } else {
            netWorkStatus();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Continues only for this request code, and only when the one requested permission came
        // back granted.
        if (requestCode == REQUEST_CODE_NET && perms.size() == 1) {
            netWorkStatus();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.i(this, "onPermissionsDenied==" + requestCode);
        // A denial still goes on to the network check after the toast, so the splash never stalls
        // on this permission.
        if (requestCode == REQUEST_CODE_NET) {
            ToastUtil.show2Txt(R.string.please_phone_enable_status_permissions);
            netWorkStatus();
        }
    }

    /**
     * Left empty so back cannot leave the splash before routing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 是否第一次运行App
     */
    private boolean isFirst() {
        return SPUtil.getBoolean(this, SHARE_IS_FIRST, true);
    }

    /**
     * Reached from the countdown, the login event or the dialog's cancel. A logged-in user also
     * gets an IM connection started after the main screen opens.
     */
    private void whereTogo() {
        if (MemberUtils.isLogin()) {
            openActivityThenKill(MainNewActivity.class);
            getConnectRongIM(); //登录IM
        } else {
            openActivityThenKill(LoginActivity.class);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the network check again 4000 ms after the activity comes back, for example from
        // system settings, unless the countdown has already started.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isCountDownStarted) {
                    netWorkStatus();
                }
            }
        }, 4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and the delayed onRestart check, so none of them route or
        // show a dialog after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, false);
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 切换的环境重启后生效
        Api.REQUEST_ENV = Api.Env.environment();
        QBLogger.changeEnvironment(Api.REQUEST_ENV);
        AnalyticsNetConst.changeEnvironment(Api.REQUEST_ENV);
        // A logged-in user whose stored refresh-token expiry is earlier than now has the token
        // info cleared before any other step. isLogin is then checked again later.
        if (MemberUtils.isLogin() && SPUtil.getLong("refresh_token_expire") < TimeUtils.getNowMills()) {
            MemberUtils.cleanTokenInfo();
        }
        easyPermissions();
    }

    /**
     * 登录IM
     */
    private void getConnectRongIM() {
        // Connects IM with the stored IM token. The callbacks only log, except for an incorrect
        // token, which logs the user out everywhere.
        RongIM.connect(MemberUtils.getTokenInfo().getImToken(), new RongIMClient.ConnectCallbackEx() {
            public void onTokenIncorrect() {
                Log.e("融云IM", "融云token无效");
                ToastUtil.show2Txt("融云token无效，请重新登录");
                RongIM.getInstance().logout();
                // Blanks the stored service ids and avatars, clears token and user info, then
                // posts a failed LoginEvent.
                SPUtil.put("service_group_id", "");
                SPUtil.put("service_help_id", "");
                SPUtil.put("service_group_info_avatar", "");
                SPUtil.put("service_help_info_avatar", "");
                MemberUtils.cleanTokenInfo();
                MemberUtils.cleanUserInfo();
                MemberUtils.cleanUserInfoBusiness();
                EventBusUtil.post(new LoginEvent(false));
                // The user id is read after the user info is cleared above, and the push account
                // is unbound only when that id is non-empty.
                if (MemberUtils.getUserId().length() > 0) {
                    PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId() + "已注销");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId() + "bind account failed."
                                    + "errorCode: " + s + ", errorMsg:"
                                    + s1 + "\n");
                        }
                    });
                }
            }

            public void onSuccess(String  userid) {
                Log.e("融云IM", "融云连接成功，" + userid);
            }

            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("融云错误回调码：", errorCode + "");
            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

}
