/*
 * Drives the login, registration and password screens by forwarding each request to
 * LoginRepository and binding its observable to one public SingleLiveEvent through ViewModelUtil.
 * Several routes end in a PwdTokenBean: password login, SMS login, third-party login, the code
 * check, password setup and third-party binding. Each of them delivers it on its own event, so a
 * screen must observe the event for the route it started. No method calls another or reads an
 * event, so multi-step flows such as the WeChat and Alipay steps are sequenced by the caller.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.AlipaytUserInfoResultBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.CheckMobileCodeRequestBean;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginImageResultBean;
import com.quatatra.etamine.mvp.model.bean.RegisterSetPasswordRequestBean;
import com.quatatra.etamine.mvp.model.bean.ResetPassWordBean;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;
import com.quatatra.etamine.mvp.model.bean.SmsLoginResultBean;
import com.quatatra.etamine.mvp.model.bean.ThirdLoginBean;
import com.quatatra.etamine.mvp.model.bean.WxAccessTokenCommitBean;
import com.quatatra.etamine.mvp.model.bean.WxAccessTokenResultBean;
import com.quatatra.etamine.mvp.model.bean.WxUserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.WxUserInfoResultBean;
import com.quatatra.etamine.mvvm.repository.LoginRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

public class LoginViewModel extends BaseViewModel {

    /**
     * One repository is shared by all requests, and it is created with the view model.
     */
    private LoginRepository mRepository = new LoginRepository();

    /**
     * Only getLogin fills this event; SMS and third-party logins report on their own token events.
     */
    public SingleLiveEvent<BaseResponse<PwdTokenBean>> mLoginResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<PwdTokenBean>> mSmsLoginResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<UserInfoBusinessBean>> mUserInfoResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<ThirdUserInfo>> mWechatUserInfoResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<ThirdUserInfo>> mAlipayUserInfoResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<PwdTokenBean>> mThirdLoginResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<AlipaytUserInfoResultBean>> mAlipayUserInfoByCodeResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<WxAccessTokenResultBean>> mWxAccessTokenResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<WxUserInfoResultBean>> mWxUserInfoByTokenResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<SmsLoginResultBean>> mSendMobileLoginCodeResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<PwdTokenBean>> mCheckMobileLoginCodeResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mSendSmsPassWordResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<PwdTokenBean>> mLoginSetPasswordResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<LoginImageResultBean>>> mLoginImageResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mSmsCodeResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mSaveResetPassWordResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<PwdTokenBean>> mSaveThreePassWordResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mChangePassWordResult = new SingleLiveEvent<>();


    /**
     * 账号登录
     */
    public void getLogin(LoginBean loginBean) {
        ViewModelUtil.bindObservable(this, mRepository.getLogin(loginBean), mLoginResult);
    }

    /**
     * 短信登录
     */
    public void getSmsLogin(LoginBean loginBean) {
        ViewModelUtil.bindObservable(this, mRepository.getSmsLogin(loginBean), mSmsLoginResult);
    }

    /**
     * 用户信息
     */
    public void getUserInfo() {
        // An explicit false is passed as ViewModelUtil's trailing flag. Here,
        // getAlipayUserInfoByCode, checkMobileLoginCode and sendSmsPassWord pass false,
        // getChangePassword passes true, and all other methods use the overload without the flag.
        ViewModelUtil.bindObservable(this, mRepository.getUserInfo(), mUserInfoResult,false);
    }

    /**
     * 微信用户信息
     */
    public void getWechatUserInfo(String openId) {
        // getWechatUserInfo and getAlipayUserInfo both return ThirdUserInfo, but on separate
        // events, so a WeChat lookup never triggers observers of the Alipay result.
        ViewModelUtil.bindObservable(this, mRepository.getWechatUserInfo(openId), mWechatUserInfoResult);
    }

    /**
     * 支付宝用户信息
     */
    public void getAlipayUserInfo(String openId) {
        ViewModelUtil.bindObservable(this, mRepository.getAlipayUserInfo(openId), mAlipayUserInfoResult);
    }

    /**
     * 第三方登录
     */
    public void getThirdLogin(ThirdLoginBean thirdLoginBean) {
        ViewModelUtil.bindObservable(this, mRepository.getThirdLogin(thirdLoginBean), mThirdLoginResult);
    }

    /**
     * 支付宝用户信息1
     */
    public void getAlipayUserInfoByCode(String appAuthCode) {
        // Unlike getAlipayUserInfo, this takes an auth code rather than an open id and returns
        // AlipaytUserInfoResultBean on its own event.
        ViewModelUtil.bindObservable(this, mRepository.getAlipayUserInfoByCode(appAuthCode), mAlipayUserInfoByCodeResult,false);
    }

    /**
     * 微信AccessToken
     */
    public void getWxAccessToken(WxAccessTokenCommitBean wxAccessTokenCommitBean) {
        ViewModelUtil.bindObservable(this, mRepository.getWxAccessToken(wxAccessTokenCommitBean), mWxAccessTokenResult);
    }

    /**
     * 微信用户信息2
     */
    public void getWxUserInfoByToken(WxUserInfoCommitBean wxAccessTokenCommitBean) {
        ViewModelUtil.bindObservable(this, mRepository.getWxUserInfoByToken(wxAccessTokenCommitBean), mWxUserInfoByTokenResult);
    }

    /**
     * 短信登录
     */
    public void sendMobileLoginCode(String mobile) {
        // This event carries a SmsLoginResultBean, not a token; of the two SMS-code methods, only
        // checkMobileLoginCode delivers a PwdTokenBean.
        ViewModelUtil.bindObservable(this, mRepository.sendMobileLoginCode(mobile), mSendMobileLoginCodeResult);
    }

    /**
     * 校验短信验证码
     */
    public void checkMobileLoginCode(CheckMobileCodeRequestBean loginBean) {
        ViewModelUtil.bindObservable(this, mRepository.checkMobileLoginCode(loginBean), mCheckMobileLoginCodeResult,false);
    }

    /**
     * 发送短信
     */
    public void sendSmsPassWord(CheckMobileCodeRequestBean loginBean) {
        // The WithNullParam variant is used here, as it is for every binding in this class to a
        // raw BaseResponse event: sendSmsPassWord, getSmsCode, saveResetPassWord and
        // getChangePassword.
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.sendSmsPassWord(loginBean), mSendSmsPassWordResult,false);
    }

    /**
     * 登录设置密码
     */
    public void loginSetPassword(RegisterSetPasswordRequestBean loginBean) {
        ViewModelUtil.bindObservable(this, mRepository.loginSetPassword(loginBean), mLoginSetPasswordResult);
    }

    /**
     *  获取图形验证码
     */
    public void getLoginImage(String guid) {
        // The guid is passed through unchanged, and the event carries a list of
        // LoginImageResultBean.
        ViewModelUtil.bindObservable(this, mRepository.getLoginImage(guid), mLoginImageResult);
    }

    /**
     *  获取短信验证码
     */
    public void getSmsCode(String bean) {
        // The String argument goes to the repository unchanged.
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.getSmsCode(bean), mSmsCodeResult);
    }

    /**
     *  重置密码
     */
    public void saveResetPassWord(ResetPassWordBean bean) {
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.saveResetPassWord(bean), mSaveResetPassWordResult);
    }
    /**
     *  第三方快捷登录
     */
    public void saveThreePassWord(BindPhoneBean bean) {
        // This delivers a PwdTokenBean on mSaveThreePassWordResult, whereas saveResetPassWord and
        // getChangePassword deliver on raw BaseResponse events.
        ViewModelUtil.bindObservable(this, mRepository.saveThreePassWord(bean), mSaveThreePassWordResult);
    }

    /**
     *  重置密码 短信验证码
     */
    public void getChangePassword(SmsCodeRequestBean smsCodeRequestBean) {
        // This is the only binding in this class that passes true as the trailing flag.
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.getChangePassword(smsCodeRequestBean), mChangePassWordResult,true);
    }

}
