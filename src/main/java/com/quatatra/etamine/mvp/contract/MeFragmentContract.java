/*
 * Declares the profile tab's contract. The Model returns RxJava Observables of
 * BaseResponse-wrapped user info, customer-center info and a finance-platform token, and the View
 * has one success callback per result plus two failure callbacks that take no arguments.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

public interface MeFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {
        void userInfo(UserInfoBusinessBean userInfo);

        void onFail();

        void userInfoFail();

        /**
         * Capitalised, unlike the other callbacks, so implementations must use this exact name to
         * override it.
         */
        void CustomerCenterInfo(LibUserInfoBean info);

        void walletToken(MeWalletTokenResult result);
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo();

        Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean requestBean);

        /**
         * The orgCode is passed separately from the request body.
         */
        Observable<BaseResponse<MeWalletTokenResult>> getFinancePlatformToken(String orgCode, MeWalletTokenRequest request);
    }
}
