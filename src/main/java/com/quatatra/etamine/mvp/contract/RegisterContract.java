/*
 * Declares the registration and phone-binding contract. The Model sends SMS codes for registration
 * and for binding, saves the registration, validates a code, binds a phone in exchange for a
 * PwdTokenBean, and loads user and customer-center info, each as an RxJava Observable of a
 * BaseResponse wrapper.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterBean;
import com.quatatra.etamine.mvp.model.bean.VaLiDataCodeResult;
import com.quatatra.etamine.mvp.model.bean.ValiDataCodeBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {
        void response();

        void response(LibUserInfoBean userInfo);

        void onSmsCodeSuccess();

        void onFail();

        void responseVaLiDataCode(VaLiDataCodeResult result);

        void onBindSuccess(PwdTokenBean tokenBean);

    }

    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        /**
         * Unlike bindPhoneSmsCode, which takes only an account name and returns a BaseResponse
         * with no payload type, this code request takes the whole RegisterBean and types its
         * payload as String.
         */
        Observable<BaseResponse<String>> getSmsCode(RegisterBean registerBean);

        Observable<BaseResponse> getSaveRegister(RegisterBean registerBean);

        Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo();

        Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean requestBean);

        Observable<BaseResponse<VaLiDataCodeResult>> getVaLiDataCode(ValiDataCodeBean dataCodeBean);

        Observable<BaseResponse<PwdTokenBean>> bindPhone(BindPhoneBean bindPhoneBean);

        Observable<BaseResponse> bindPhoneSmsCode(String accountName);

    }
}
