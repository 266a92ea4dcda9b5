/*
 * Links a view to one token call. refreshAccessToken sends a RefreshAccessTokenBean and emits a
 * PwdTokenBean inside BaseResponse. The view takes the token bean through response, or gets a
 * no-argument onFail.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.RefreshAccessTokenBean;
import com.quatatra.frame.data.bean.PwdTokenBean;

import io.reactivex.Observable;

/**
 * Contract for renewing the access token with the stored refresh token.
 */
public interface RefreshAccessTokenContract {
    interface View extends IView {
        void response(PwdTokenBean tokenBean);

        void onFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse<PwdTokenBean>> refreshAccessToken(RefreshAccessTokenBean request);
    }
}
