/*
 * Collects the sign-in and account calls: password and SMS login, third-party login through WeChat
 * and Alipay codes or tokens, sending and checking a mobile code, and setting, resetting and
 * changing passwords. It also covers binding a phone and the login carousel images. Several
 * methods yield a PwdTokenBean, while the raw BaseResponse calls carry no typed payload. Each
 * method forwards to commonService without holding state, so the caller keeps the order of steps,
 * such as sending a code before checking it.
 */
package com.quatatra.etamine.mvvm.repository;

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
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

import java.util.List;

public class LoginRepository extends BaseRepository{

        /**
         * Password login and SMS login take the same LoginBean and both produce a PwdTokenBean;
         * only the service endpoint differs.
         */
        public Observable<BaseResponse<PwdTokenBean>> getLogin(LoginBean loginBean) {
            return commonService.getLogin(loginBean);
        }

        public Observable<BaseResponse<PwdTokenBean>> getSmsLogin(LoginBean loginBean) {
            return commonService.getSmsLogin(loginBean);
        }

        /**
         * Forwards to commonService.getBusinessInfo rather than a service method of the same name;
         * NewRegisterRepository makes the same call.
         */
        public Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo() {
            return commonService.getBusinessInfo();
        }

        public Observable<BaseResponse<ThirdUserInfo>> getWechatUserInfo(String code){
            return commonService.getWechatUserInfo(code);
        }

        /**
         * There are two Alipay paths. This one takes an authentication token and yields
         * ThirdUserInfo, while getAlipayUserInfoByCode takes a code and yields
         * AlipaytUserInfoResultBean.
         */
        public Observable<BaseResponse<ThirdUserInfo>> getAlipayUserInfo(String alipayAuthenticationToken){
            return commonService.getAliPayUserInfo(alipayAuthenticationToken);
        }

        public Observable<BaseResponse<PwdTokenBean>> getThirdLogin(ThirdLoginBean loginBean){
            return commonService.thirdLogin(loginBean);
        }

        public Observable<BaseResponse<AlipaytUserInfoResultBean>> getAlipayUserInfoByCode(String code){
            return commonService.getAlipayUserInfoByCode(code);
        }

        /**
         * Takes a commit bean rather than a bare code, unlike getWechatUserInfo.
         */
        public Observable<BaseResponse<WxAccessTokenResultBean>> getWxAccessToken(WxAccessTokenCommitBean bean){
                return commonService.getWxAccessToken(bean);
        }

        public Observable<BaseResponse<WxUserInfoResultBean>> getWxUserInfoByToken(WxUserInfoCommitBean bean){
                return commonService.getWxUserInfoByToken(bean);
        }

        /**
         * Unlike getSmsCode, which returns an untyped response, this call yields a
         * SmsLoginResultBean.
         */
        public Observable<BaseResponse<SmsLoginResultBean>> sendMobileLoginCode(String mobile){
            return commonService.sendMobileLoginCode(mobile);
        }

        /**
         * Checking the login code returns a PwdTokenBean, the same type that password and SMS
         * login return.
         */
        public Observable<BaseResponse<PwdTokenBean>> checkMobileLoginCode(CheckMobileCodeRequestBean bean){
            return commonService.checkMobileLoginCode(bean);
        }


        public Observable<BaseResponse> sendSmsPassWord(CheckMobileCodeRequestBean bean){
                return commonService.sendSmsPassWord(bean);
        }

        public Observable<BaseResponse<PwdTokenBean>> loginSetPassword(RegisterSetPasswordRequestBean bean){
                return commonService.loginSetPassword(bean);
        }

        /**
         * 获取轮播图
         * @param position
         */
        public Observable<BaseResponse<List<LoginImageResultBean>>> getLoginImage(String position){
                return commonService.getLoginImage(position);
        }

        public Observable<BaseResponse> getSmsCode(String mobile){
                return commonService.getSmsCode(mobile);
        }

        public Observable<BaseResponse> saveResetPassWord(ResetPassWordBean resetPassWordBean) {
                return commonService.saveResetPassWord(resetPassWordBean);
        }

        public Observable<BaseResponse<PwdTokenBean>> saveThreePassWord(BindPhoneBean bindPhoneBean){
                return commonService.saveThreePassWord(bindPhoneBean);
        }

        /**
         * Changing the password takes a SmsCodeRequestBean, whereas a reset takes a
         * ResetPassWordBean, and the two go to different service methods.
         */
        public Observable<BaseResponse> getChangePassword(SmsCodeRequestBean bean){
                return commonService.getChangePassword(bean);
        }
}
