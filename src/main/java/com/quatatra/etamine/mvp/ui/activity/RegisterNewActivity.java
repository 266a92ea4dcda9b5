/*
 * Collects a phone number for registration and asks the server to send it an SMS code. tv_next
 * checks in order for empty input, then the Utils.isMobileSimple format, then the agreement
 * checkbox, and only then calls NewRegisterViewModel.sendMobileCodeForRegister. The observer set
 * up in initObserver handles the result: it opens RegisterCheckCodeActivity with the phone, shows
 * an already-registered dialog for code -2, or shows the server message. KeyboardMgr callbacks
 * swap the title bar and the banner while the keyboard is up, and a FinishRegisterActivityEvent
 * closes the screen.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.FinishRegisterActivityEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.ui.fragment.AlreadyRegisterDialogFragment;
import com.quatatra.etamine.mvvm.viewmodel.NewRegisterViewModel;
import com.quatatra.etamine.ui.activity.LoginActivity;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.utils.KeyboardMgr;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description :新注册界面
 */
public class RegisterNewActivity extends CustomBaseActivity implements KeyboardMgr.Callback {


    @BindView(R.id.cet_phone)
    ClearEditText mPhoneEt;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;

    private NewRegisterViewModel newRegisterViewModel;
    /**
     * Agreement checkbox state; it starts checked, flips on each tap of ll_remember_protocol, and
     * must be true before the code request is sent.
     */
    private boolean isRemeber = true;

    @BindView(R.id.cl_title_bar)
    View titleBarCl;
    @BindView(R.id.cl_banner)
    View bannerCl;
    @BindView(R.id.ll_phone)
    View phoneLl;
    @BindView(R.id.pager_dots)
    PagingTipsView mTipsView;
    @BindView(R.id.ll_remember_protocol)
    LinearLayout llRememberProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.ll_content)
    View contentView;
    /**
     * Watches contentView for the soft keyboard and reports back through OnShowKeyboard and
     * OnHideKeyboard on this activity.
     */
    private KeyboardMgr mKeyboardMgr;

    /**
     * Kept so that its confirm listener can finish this screen when the number is already
     * registered.
     */
    private AlreadyRegisterDialogFragment mAlreadyRegisterDialogFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Transparent status bar with dark icons; initData applies transparentStatusBar again.
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        newRegisterViewModel = new ViewModelProvider(this).get(NewRegisterViewModel.class);
        return R.layout.activity_new_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        removeVoice();
        //软键盘弹窗监听
        mKeyboardMgr = new KeyboardMgr(this, contentView, this);
        //焦点获取事件监听
        mPhoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Four page dots with the first one selected at start.
        mTipsView.setDotsNum(4);
        mTipsView.setCurPos(0);
        initObserver();
    }

    private void initObserver() {
        // Response codes: 0 opens the check-code screen, -2 means already registered, any other
        // code shows the server message; loading is hidden in every case.
        newRegisterViewModel.sendMobileCodeForRegister.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                hideLoading();
                if (baseResponse.getCode() == 0) {
                    //跳转验证码输入页面
                    ToastUtil.show2Txt("短信已发送");
                    Intent intent = new Intent(RegisterNewActivity.this, RegisterCheckCodeActivity.class);
                    // Only "phone" is attached, no "code" extra, so RegisterCheckCodeActivity
                    // starts with a null mode; the number is read from the field when the response
                    // arrives.
                    intent.putExtra("phone", mPhoneEt.getText().toString().trim());
                    startActivity(intent);
                } else if (baseResponse.getCode() == -2) {
                    // 手机号已注册
                    mAlreadyRegisterDialogFragment = AlreadyRegisterDialogFragment.newInstance("该手机号已经注册,请勿重复注册!");
                    // Confirming closes this registration screen.
                    mAlreadyRegisterDialogFragment.setOnConfirmClickListener(() -> {
                        finish();
                    });
                    mAlreadyRegisterDialogFragment.show(getSupportFragmentManager(), RegisterNewActivity.class.getName());
                } else {
                    ToastUtil.show2Txt(baseResponse.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.tv_next, R.id.ll_remember_protocol, R.id.tv_protocol, R.id.tv_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                // 服务协议
                Intent intentProtocal = new Intent(RegisterNewActivity.this, MarketDetailActivity.class);
                // Both agreement links open MarketDetailActivity with a URL mapped through
                // H5Url.replaceNewSystemUrl, sharing off and "isVoice" set to true.
                intentProtocal.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.PROTOCOL_AGREEMENT_URL));
                intentProtocal.putExtra("haveShare", false);
                intentProtocal.putExtra("isVoice", true);
                startActivity(intentProtocal);
                break;
            case R.id.tv_policy:
                // 隐私政策
                Intent intentPolicy = new Intent(RegisterNewActivity.this, MarketDetailActivity.class);
                intentPolicy.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.PRIVACY_AGREEMENT_URL));
                intentPolicy.putExtra("haveShare", false);
                intentPolicy.putExtra("isVoice", true);
                startActivity(intentPolicy);
                break;
            case R.id.ll_remember_protocol:
                // The icon is picked from the old state before the flag flips, so they stay in
                // step: a checked box becomes the unchecked icon with the flag false.
                if(isRemeber) {
                    ivProtocol.setImageResource(R.drawable.icon_uncheck);
                }else {
                    ivProtocol.setImageResource(R.drawable.icon_check);
                }
                isRemeber = !isRemeber;
                break;
            case R.id.tv_login:
                //登录界面
                openActivityThenKill(LoginActivity.class);
                break;
            case R.id.tv_next:
                //验证码获取界面
                if (TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                    // Checks run in order and stop at the first failure, so only one toast shows
                    // per tap.
                    ToastUtil.show2Txt("请输入电话号码");
                } else {
                    //简单正则验证
                    boolean isMobile = Utils.isMobileSimple(mPhoneEt.getText().toString().trim());
                    if (!isMobile) {
                        ToastUtil.show2Txt("请输入正确格式的手机号");
                    }else {
                        if(!isRemeber) {
                            ToastUtil.show2Txt("请阅读并接受服务协议与隐私政策");
                        }else {
                            //请求短信
                            showLoading();
                            // This loading is hidden by the observer whatever code comes back.
                            newRegisterViewModel.sendMobileCodeForRegister(mPhoneEt.getText().toString().trim());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 软键盘弹出监听
     *
     * @param mgr
     */
    @Override
    public void OnShowKeyboard(KeyboardMgr mgr) {
        //显示标题栏，隐藏banner
        hideKeyboardShow(View.VISIBLE, View.GONE, R.drawable.shape_selected_round_eeeef1_5);
    }
    /**
     * 控制标题栏、以及banner显示与隐藏
     *
     * @param visibility
     * @param visibilityBanner
     * @param phonebghId
     */
    private void hideKeyboardShow(int visibility, int visibilityBanner, int phonebghId) {
        // Used by both keyboard callbacks: with the keyboard shown, the title bar is visible, the
        // banner is gone and the phone row gets the selected background; with it hidden, the
        // reverse.
        titleBarCl.setVisibility(visibility);
        bannerCl.setVisibility(visibilityBanner);
        phoneLl.setBackgroundResource(phonebghId);
    }
    /**
     * 隐藏软键盘监听
     *
     * @param mgr
     */
    @Override
    public void OnHideKeyboard(KeyboardMgr mgr) {
        //隐藏标题栏，显示banner
        hideKeyboardShow(View.GONE, View.VISIBLE, R.drawable.shape_round_eeeef1_5);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishRegisterActivityEvent(FinishRegisterActivityEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
