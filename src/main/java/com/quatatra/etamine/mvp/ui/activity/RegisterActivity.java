/*
 * Registration screen that collects a phone number, password, SMS code and image captcha text, and
 * forwards requests to its presenter. On start it requests a numeric captcha. responseVaLiDataCode
 * keeps the returned codeId and shows the decoded image. Tapping the SMS button checks the phone
 * and captcha, starts a countdown and requests an SMS code. Tapping register checks the fields and
 * the agreement checkbox, then submits. The presenter's no-argument response callback shows a
 * success toast and closes the screen. onDestroy cancels any running countdown.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerRegisterComponent;
import com.quatatra.etamine.di.module.RegisterModule;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.RegisterBean;
import com.quatatra.etamine.mvp.model.bean.VaLiDataCodeResult;
import com.quatatra.etamine.mvp.model.bean.ValiDataCodeBean;
import com.quatatra.etamine.mvp.presenter.RegisterPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;
import com.quatatra.frame.widget.PasswordEditText;
import com.quatatra.frame.widget.TimeSmsCode;

public class RegisterActivity extends CustomBaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.cet_account)
    ClearEditText cetAccount;
    @BindView(R.id.pet_pwd)
    PasswordEditText petPwd;
    @BindView(R.id.cet_phone)
    ClearEditText cetPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.ll_remember_protocol)
    LinearLayout llRememberProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_codeType)
    EditText etCodeType;
    @BindView(R.id.iv_codeType)
    ImageView ivCodeType;
    /**
     * Clicking this layout requests a fresh captcha image.
     */
    @BindView(R.id.ll_codeType_reset)
    LinearLayout ivCodeTypeReset;
    //是否选中
    private boolean isRemeber = false;
    /**
     * Id from the latest captcha response, sent with the SMS code request together with the typed
     * captcha text. It stays null until a response arrives.
     */
    private String codeId;
    //验证码
    private TimeSmsCode timeSmsCode;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //透明状态栏
        BarUtils.transparentStatusBar(this);
        //传入true表示改变成深色的状态栏，那么状态栏的字体、图标就会是黑色。传入false，效果正相反
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() -> finish());
        toolbar.setTitle(getResources().getString(R.string.register));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        // The status bar is made transparent in initView, so the toolbar is pushed down by the
        // status bar height to keep it from sitting under the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        // Same captcha request as the ll_codeType_reset click, with code type "NUMBER". Its result
        // arrives in responseVaLiDataCode.
        ValiDataCodeBean requestBody = new ValiDataCodeBean();
        requestBody.setClientId(Api.APP_CLILENT_ID);
        requestBody.setCodeType("NUMBER");
        mPresenter.getVaLiDataCode(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放验证码的时间
        if (timeSmsCode != null) {
            timeSmsCode.cancel();
        }
    }

    /**
     * Empty, like onBindSuccess and onSmsCodeSuccess: this screen takes no action on these
     * callbacks.
     */
    @Override
    public void response(LibUserInfoBean userInfoBean) {

    }

    @Override
    public void onBindSuccess(PwdTokenBean pwdTokenBean) {

    }

    @Override
    public void responseVaLiDataCode(VaLiDataCodeResult vaLiDataCodeResult) {
        // A null result skips everything, so the previous codeId and image stay in place.
        if (vaLiDataCodeResult != null) {
            codeId = vaLiDataCodeResult.getCodeId();
            // The first 23 characters of codeImage are dropped and the rest is Base64-decoded to
            // bytes. A string shorter than 23 characters makes substring throw.
            byte[] decode = Base64.decode(vaLiDataCodeResult.getCodeImage().substring(23), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, and
            // setImageBitmap(null) then leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivCodeType.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onSmsCodeSuccess() {

    }

    @Override
    public void response() {
        ToastUtil.show2Txt("注册成功");
        finish();
    }

    @Override
    public void onFail() {

    }

    @OnClick({R.id.tv_sms_code, R.id.ll_remember_protocol, R.id.tv_protocol, R.id.tv_register, R.id.tv_login,R.id.ll_codeType_reset})
    public void onViewClicked(View view) {
        // One handler serves all six clickable views, and the branch is chosen by the clicked
        // view's id.
        switch (view.getId()) {
            //验证码
            case R.id.tv_sms_code:
                // Before anything is sent, the phone must pass Utils.isMobileSimple and the
                // captcha text must be non-empty. Each failed check shows a toast and returns,
                // without starting the countdown.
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
                // The timer is created once on the first valid tap and reused, with start called
                // on every valid tap.
                if (timeSmsCode == null) {
                    timeSmsCode = new TimeSmsCode(tvSmsCode);
                }
                // The countdown starts before the request is sent, whatever the request's outcome.
                timeSmsCode.start();
                RegisterBean registerBean = new RegisterBean();
                registerBean.setClientId(Api.APP_CLILENT_ID);
                registerBean.setMobile(cetPhone.getText().toString().trim());
                registerBean.setCodeId(codeId);
                registerBean.setInputCode(etCodeType.getText().toString().trim());
                mPresenter.getSmsCode(registerBean);
                break;
            //勾选协议
            case R.id.ll_remember_protocol:
                // Toggles the checkbox image and the isRemeber flag together. The register branch
                // refuses to submit while the flag is false.
                if (isRemeber) {
                    ivProtocol.setImageResource(R.drawable.icon_uncheck);
                } else {
                    ivProtocol.setImageResource(R.drawable.icon_check);
                }
                isRemeber = !isRemeber;
                break;
            //注册
            case R.id.tv_register:
                // The checks run in order: phone present, phone format, password, SMS code,
                // agreement accepted. The first one that fails shows its toast and stops the
                // submit.
                if (TextUtils.isEmpty(cetPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入电话号码");
                    return;
                }
                if (!Utils.isMobileSimple(cetPhone.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入正确格式的手机号");
                    return;
                }
                if (TextUtils.isEmpty(petPwd.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etSms.getText().toString().trim())) {
                    ToastUtil.show2Txt("请输入验证码");
                    return;
                }
                if (!isRemeber) {
                    ToastUtil.show2Txt("请阅读并接受布艺通用户服务协议");
                    return;
                }
                // This request carries the password, mobile, SMS code and captcha text, each
                // trimmed of surrounding whitespace.
                RegisterBean registerBeans = new RegisterBean();
                registerBeans.setLoginPassword(petPwd.getText().toString().trim());
                registerBeans.setMobile(cetPhone.getText().toString().trim());
                registerBeans.setSmsCode(etSms.getText().toString().trim());
                registerBeans.setValidateCode(etCodeType.getText().toString().trim());
                mPresenter.getSaveRegister(registerBeans);
                break;
            case R.id.tv_protocol:
                // Opens the agreement page in MarketDetailActivity, passing its address under
                // "web_url" and false under "haveShare".
                Intent intent = new Intent(this, MarketDetailActivity.class);
                intent.putExtra("web_url", "https://www.textile-portal.example/userSecret.html");
                intent.putExtra("haveShare", false);
                startActivity(intent);
                break;
            case R.id.tv_login:
                openActivityThenKill(LoginActivity.class);
                break;
            case R.id.ll_codeType_reset:
                // A new captcha request. When its response arrives, it replaces codeId and the
                // image, so an SMS request sent afterwards uses the new id.
                ValiDataCodeBean requestBody = new ValiDataCodeBean();
                requestBody.setClientId(Api.APP_CLILENT_ID);
                requestBody.setCodeType("NUMBER");
                mPresenter.getVaLiDataCode(requestBody);
                break;
            default:
                break;
        }
    }

}
