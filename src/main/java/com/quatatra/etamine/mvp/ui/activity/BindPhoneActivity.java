/*
 * Binds a phone number to the ThirdUserInfo passed in through the intent, then completes the
 * sign-in. On start it asks RegisterPresenter for a numeric picture code. The user then requests
 * an SMS code, types it in, and submits the phone number, the SMS code and the third-party info
 * through bindPhone. onBindSuccess stores the token and requests the customer center info.
 * response(LibUserInfoBean) then stores the user, posts a login event, opens MainNewActivity and
 * connects RongIM with the stored IM token, while a failed bind clears the stored token.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerRegisterComponent;
import com.quatatra.etamine.di.module.RegisterModule;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.VaLiDataCodeResult;
import com.quatatra.etamine.mvp.model.bean.ValiDataCodeBean;
import com.quatatra.etamine.mvp.presenter.RegisterPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.event.LoginEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;
import com.quatatra.frame.widget.TimeSmsCode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class BindPhoneActivity extends CustomBaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.et_codeType)
    EditText etCodeType;
    @BindView(R.id.iv_codeType)
    ImageView ivCodeType;
    @BindView(R.id.ll_codeType_reset)
    LinearLayout llCodeTypeReset;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    /**
     * Created on the first successful SMS request and reused afterwards. It is cancelled in
     * onDestroy.
     */
    private TimeSmsCode timeSmsCode;
    /**
     * Stays null if the intent carries no "thirdInfo" extra, and is then sent as null in the bind
     * request.
     */
    private ThirdUserInfo mThirdUserInfo;
    /**
     * Replaced each time a new picture code arrives in responseVaLiDataCode.
     */
    private String codeId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the register component around this view and fills mPresenter, which initData and
        // every click handler call.
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons before the returned layout id is used
        // for this screen.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Back goes to LoginActivity and closes this screen, instead of only finishing.
        toolbar.setOnBackClickListener(() -> {
            openActivityThenKill(LoginActivity.class);
        });
        toolbar.setTitle("绑定手机号");
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        Intent intent = getIntent();
        if (intent != null) {
            mThirdUserInfo = (ThirdUserInfo) intent.getSerializableExtra("thirdInfo");
        }
        // The first picture code is requested at once, so the image can show before the user
        // types. The reply arrives in responseVaLiDataCode.
        ValiDataCodeBean valiDataCodeBean = new ValiDataCodeBean();
        valiDataCodeBean.setClientId(Api.APP_CLILENT_ID);
        valiDataCodeBean.setCodeType("NUMBER");
        mPresenter.getVaLiDataCode(valiDataCodeBean);

    }

    @OnClick({R.id.tv_bind_phone, R.id.tv_sms_code, R.id.tv_protocol, R.id.ll_remember_protocol, R.id.tv_register, R.id.ll_codeType_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_codeType_reset:
                //点击重置刷新验证码
                ValiDataCodeBean valiDataCodeBean = new ValiDataCodeBean();
                valiDataCodeBean.setClientId(Api.APP_CLILENT_ID);
                valiDataCodeBean.setCodeType("NUMBER");
                mPresenter.getVaLiDataCode(valiDataCodeBean);
                break;

            case R.id.tv_bind_phone:
                // The checks run in order: empty phone, phone format, empty SMS code. The first
                // that fails shows a toast and returns without calling the presenter. The trimmed
                // text is both what is checked and what is sent.
                if (TextUtils.isEmpty(cetPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入电话号码");
                    return;
                }
                if (!Utils.isMobileSimple(cetPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入正确格式的手机号");
                    return;
                }
                if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入验证码");
                    return;
                }
                BindPhoneBean bindPhoneBean = new BindPhoneBean();
                bindPhoneBean.setMobile(cetPhone.getText().toString().trim());
                bindPhoneBean.setSmsCode(etSms.getText().toString().trim());
                // The bind request carries the third-party info read in initData, which may be
                // null.
                bindPhoneBean.setThirdUserInfoDTO(mThirdUserInfo);
                mPresenter.bindPhone(bindPhoneBean);
                break;
            case R.id.tv_register:
                openActivityThenKill(LoginActivity.class);
                break;
            case R.id.tv_sms_code:
                // An SMS code request needs a well-formed phone number and a non-empty picture
                // code field, but only the phone number is passed to bindPhoneSmsCode.
                if (!Utils.isMobileSimple(cetPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入正确格式的手机号");
                    return;
                }
                if (TextUtils.isEmpty(cetPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入电话号码");
                    return;
                }
                if (TextUtils.isEmpty(etCodeType.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入图形验证码");
                    return;
                }
                mPresenter.bindPhoneSmsCode(cetPhone.getText().toString().trim());
                break;

        }
    }

    private boolean isFirst() {
        // Returns true when the "isFirst" key has never been stored.
        return SPUtil.getBoolean(this, "isFirst", true);
    }

    @Override
    public void response() {
        // Shows a success toast, then returns to LoginActivity and closes this screen.
        ToastUtil.show2Txt("注册成功");
        openActivityThenKill(LoginActivity.class);
    }

    @Override
    public void onBindSuccess(PwdTokenBean data) {
        // A null token is ignored, which leaves the user on this screen with nothing stored. The
        // token is saved first because getConnectRongIM later reads the IM token back through
        // MemberUtils.getTokenInfo().
        if (data != null) {
            MemberUtils.saveTokenInfo(data);
            StatisticsUtils.onLogin(this);
            LoginRequestBean loginRequestBean = new LoginRequestBean();
            loginRequestBean.setEnduserId(data.getUserId());
            mPresenter.getCustomerCenterInfo(loginRequestBean);
        }

    }

    @Override
    public void response(LibUserInfoBean data) {
        // This is the second stage of login. It saves the user info, refreshes it through
        // getUserInfo, broadcasts LoginEvent(true) and moves to MainNewActivity. getConnectRongIM
        // runs after that and uses only stored state, not this screen's views.
        MemberUtils.saveUserInfo(data);
        mPresenter.getUserInfo();
        EventBusUtil.post(new LoginEvent(true));

        openActivityThenKill(MainNewActivity.class);
        getConnectRongIM();
    }

    private void getConnectRongIM() {
        // Connects with the IM token saved in onBindSuccess. Only onTokenIncorrect changes stored
        // state; the other callbacks only log.
        RongIM.connect(MemberUtils.getTokenInfo().getImToken(), new RongIMClient.ConnectCallbackEx() {
            @Override
            public void onTokenIncorrect() {
                // A rejected token undoes the login. It logs out of RongIM, blanks the four stored
                // service ids and avatars, clears the token, user info and business info, and
                // posts LoginEvent(false).
                Log.e("融云IM", "融云token无效");
                ToastUtil.show2Txt("融云token无效，请重新登录");
                RongIM.getInstance().logout();
                SPUtil.put("service_group_id", "");
                SPUtil.put("service_help_id", "");
                SPUtil.put("service_group_info_avatar", "");
                SPUtil.put("service_help_info_avatar", "");
                MemberUtils.cleanTokenInfo();
                MemberUtils.cleanUserInfo();
                MemberUtils.cleanUserInfoBusiness();
                EventBusUtil.post(new LoginEvent(false));
                //退出登录后解绑阿里云推送别名
                if (MemberUtils.getUserId().length() > 0){//userId
                    CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
                    cloudPushService.unbindAccount(new CommonCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId()+"已注销");
                        }

                        @Override
                        public void onFailed(String s, String s1) {
                            Log.e("阿里云推送别名", MemberUtils.getUserId()+"bind account failed.errorCode: " + s + ", errorMsg:" + s1 + "\n");
                        }
                    });

                }
            }

            @Override
            public void onSuccess(String s) {

                // A successful connection logs the returned string. An error is only logged, so
                // the stored login stays in place.
                Log.e("融云IM", "融云连接成功，" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("融云错误回调码：", "" + errorCode);

            }

            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    @Override
    public void onFail() {
        // Only the token is cleared here, so any user info stored earlier is kept.
        MemberUtils.cleanTokenInfo();
    }

    @Override
    public void onSmsCodeSuccess() {
        // The countdown on tvSmsCode starts only after the presenter reports the SMS was sent, and
        // the same TimeSmsCode is restarted on later requests.
        if (timeSmsCode == null) {
            timeSmsCode = new TimeSmsCode(tvSmsCode);
        }
        timeSmsCode.start();

    }

    @Override
    public void responseVaLiDataCode(VaLiDataCodeResult result) {
        // The first 23 characters of codeImage are dropped and the rest is Base64-decoded into a
        // bitmap. A null result keeps the old picture and codeId.
        if (result != null) {
            codeId = result.getCodeId();
            String base64 = result.getCodeImage().substring(23);
            byte[] decode = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivCodeType.setImageBitmap(bitmap);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvSmsCode after the screen is destroyed.
        if (timeSmsCode != null) {
            timeSmsCode.cancel();
        }
    }
}
