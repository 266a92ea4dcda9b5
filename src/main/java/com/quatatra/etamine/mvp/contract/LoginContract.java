/*
 * Declares the login screen's View callbacks and the Model requests behind them, each request
 * returning an RxJava Observable of a BaseResponse wrapper. Password, SMS and third-party logins
 * all emit a PwdTokenBean, Alipay and WeChat auth codes are each exchanged for a ThirdUserInfo,
 * and the update check yields a CheckUpdateResult.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ThirdLoginBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends IView {
        /**
         * Overloaded with response(CheckUpdateResult); the static argument type picks the method,
         * so a null literal needs a cast.
         */
        void response(LibUserInfoBean userInfo);

        void userInfo(UserInfoBusinessBean userInfo);

        void responseLogin(PwdTokenBean tokenBean);

        void onFail();

        void userInfoFail();

        void onThirdInfo(ThirdUserInfo userInfo);

        void onThirdLogin(PwdTokenBean tokenBean);

        void onBindPhone();

        void response(CheckUpdateResult updateResult);
    }

    interface Model extends IModel {
        Observable<BaseResponse<PwdTokenBean>> getLogin(LoginBean loginBean);

        Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean requestBean);

        Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo();

        Observable<BaseResponse<ThirdUserInfo>> getAlipayUserInfo(String authCode);

        Observable<BaseResponse<ThirdUserInfo>> getWechatUserInfo(String authCode);

        Observable<BaseResponse<PwdTokenBean>> getSmsLogin(LoginBean loginBean);

        Observable<BaseResponse<PwdTokenBean>> getThirdLogin(ThirdLoginBean loginBean);

        /**
         * Spelled geCheckUpdate as declared, so an implementation must use this exact name to
         * override it.
         */
        Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean checkUpdateBean);
    }
}
