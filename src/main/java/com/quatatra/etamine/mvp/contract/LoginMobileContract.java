package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * Contract for the SMS tab of the login screen: sending the login code.
 */
public interface LoginMobileContract {
    interface View extends IView {
        /**
         * The code was sent; grantCode must come back with the code on login.
         */
        void responseSmsCode(String grantCode);
    }

    interface Model extends IModel {
        Observable<BaseResponse<String>> getSmsCode(String mobile);
    }
}
