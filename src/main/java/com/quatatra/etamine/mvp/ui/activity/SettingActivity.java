/*
 * Runs the settings screen: it shows the app version, opens the about and address screens, checks
 * for an app update, and logs the user out. Clicks build request beans that go to the injected
 * presenter. The presenter answers through the two response overloads. The update path fills the
 * static UpdateManager.version and shows the notice dialog. On API 23+ without storage permission,
 * the dialog is shown only later from onRequestPermissionsResult, which reuses the shared
 * mManager. Logout unbinds push and IM, clears stored session data, opens login and finishes this
 * screen.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerSettingComponent;
import com.quatatra.etamine.di.module.SettingModule;
import com.quatatra.etamine.mvp.contract.SettingContract;
import com.quatatra.etamine.mvp.data.event.FinishMainActivityEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;
import com.quatatra.etamine.mvp.presenter.SettingPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.update.UpdateManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingActivity extends CustomBaseActivity<SettingPresenter> implements SettingContract.View {
    /**
     * Request code passed to EasyPermissions in response and matched again in
     * onRequestPermissionsResult, so both uses must keep the same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 12;
    /**
     * Created lazily on the first update result and reused afterwards; the permission callback
     * shows the dialog only when this is non-null.
     */
    private UpdateManager mManager;
    /**
     * Assigned in initData and used by the logout response to unbind the push account, so it
     * relies on initData having run.
     */
    private CloudPushService mPushService;

    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cleanCache)
    LinearLayout llCleanCache;
    @BindView(R.id.ll_feedBack)
    LinearLayout llFeedBack;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.me_exitApp)
    TextView meExitApp;
    @BindView(R.id.tv_version)
    TextView mVersion;


    /**
     * Builds the Dagger component from the app component and a module wrapping this view, then
     * injects mPresenter; nothing may use mPresenter before this runs.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    /**
     * Returns the layout id for the base class to inflate; the status bar work is limited to API
     * 24+, and its exceptions are caught so the layout id is still returned.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 24) { //如果系统版本为Android N以上,改变状态栏颜色
            try {
                BarUtils.setStatusBarVisibility(this, true);
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return R.layout.activity_setting;
    }

    /**
     * Runs after the views are bound, so toolbar is non-null; the top margin equal to the status
     * bar height keeps the toolbar from sitting under the white status bar.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 24) { //如果系统版本为Android N以上,改变状态栏颜色
            try {
                BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
                BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // For example, a version name of 1.2.0 is displayed as "1.2.0版本".
        mVersion.setText(AppUtils.getAppVersionName() + "版本");

        // 阿里云推送
        mPushService = PushServiceFactory.getCloudPushService();
    }


    @OnClick({R.id.ll_about, R.id.ll_update,R.id.ll_cleanCache, R.id.ll_feedBack, R.id.me_exitApp, R.id.ll_my_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about://关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_update://升级
                // Describes the installed app to the update check; the answer arrives through
                // response(CheckUpdateResult).
                CheckUpdateBean bean = new CheckUpdateBean();
                bean.setClientId(com.quatatra.etamine.mvp.model.api.Api.APP_CLILENT_ID);
                bean.setOsType("1");//平台类型, 1 = android
                bean.setOsVersion(DeviceUtils.getSDKVersionName());
                bean.setVersion(AppUtils.getAppVersionName());//版本号
                // The int version code is concatenated with an empty string to make it a String,
                // e.g. 15 becomes "15".
                bean.setVersionValue(AppUtils.getAppVersionCode() + "");
                mPresenter.geCheckUpdate(bean);
                break;
            case R.id.me_exitApp:
                //退出app
                logout();
                break;
            case R.id.ll_my_address:
                start(AddressListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 升级
     */
    @Override
    public void response(CheckUpdateResult result) {
        // Created once and kept, so a later permission grant can show the dialog from the same
        // manager.
        if (mManager == null) {
            mManager = new UpdateManager(this);
        }

        // A null result does nothing: no fields are filled and no dialog appears.
        if (result != null) {
            // The static version object is filled completely before any dialog is shown.
            UpdateManager.version.code = result.getVersionValue();
            UpdateManager.version.name = result.getVersion();
            UpdateManager.version.url  = result.getUpgradeUrl();
            Log.d("", "版本 --------------url：" + UpdateManager.version.url);
            // The current millisecond time makes each download name distinct, giving names of the
            // form quanbu_<millis>.apk.
            UpdateManager.version.apk  = "quanbu_" + System.currentTimeMillis() + ".apk";
            UpdateManager.version.isForce = result.getUpgradeType();
            UpdateManager.version.content = result.getUpgradeLog();
            // Runtime permissions exist only from API 23. If either storage permission is missing,
            // the dialog is deferred to onRequestPermissionsResult; otherwise, or below API 23, it
            // is shown at once.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] mPermissionList = new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(this, mPermissionList)) {
                    EasyPermissions.requestPermissions(this, "you app need permissions：）~~", MY_PERMISSIONS_REQUEST_LOCATION, mPermissionList);
                } else {
                    mManager.showNoticeDialog();
                }

            }else{
                mManager.showNoticeDialog();
            }

        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog appears only when the request code matches, an update result has already
        // created mManager, and both permissions are now held; a denial does nothing.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mManager != null
                && EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mManager.showNoticeDialog();
        }
    }

    /**
     * 退出账号
     */
    private void logout() {
        // Sends the client id and current user id to the presenter's logout call.
        LogoutBean bean = new LogoutBean();
        bean.setClientId(com.quatatra.etamine.mvp.model.api.Api.APP_CLILENT_ID);
        // Concatenation with an empty string forces the user id to a String.
        bean.setEnduserId(MemberUtils.getUserId() + "");
        mPresenter.getLogout(bean);
    }


    /**
     * Tears the session down in order: push unbind (only when a user id is stored), IM logout,
     * stored service ids and avatars, token and user info, then navigation to login. The push
     * callbacks run asynchronously and only log.
     */
    @Override
    public void response() {
        // 阿里云解绑
        if (MemberUtils.getUserId().length() > 0) {
            mPushService.unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.e("阿里云推送别名", MemberUtils.getUserId()+ "已注销");
                }

                @Override
                public void onFailed(String s, String s1) {
                    Log.e("阿里云推送别名", MemberUtils.getUserId()+ "bind account failed."  + "errorCode: " + s + ", errorMsg:" + s1 + "\n");
                }
            });
        }

        // 融云解绑
        RongIM.getInstance().logout();

        // 清除 im 服务号
        SPUtil.put("service_group_id", "");
        // These service keys are overwritten with empty strings rather than removed.
        SPUtil.put("service_help_id", "");
        SPUtil.put("service_group_info_avatar", "");
        SPUtil.put("service_help_info_avatar", "");

        MemberUtils.cleanTokenInfo();//清除token
        MemberUtils.cleanUserInfo();
        MemberUtils.cleanUserInfoBusiness();

        // Login is opened before the event tells the main activity to finish and before this
        // screen finishes.
        ActivityUtils.startActivity(LoginActivity.class);
        EventBusUtil.post(new FinishMainActivityEvent());
        finish();
    }
}
