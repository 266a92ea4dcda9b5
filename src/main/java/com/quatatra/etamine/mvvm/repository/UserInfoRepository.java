/*
 * Passes each user-info request straight to the inherited commonService and returns its Observable
 * without adding threading, subscription or error handling. The caller subscribes and chooses the
 * schedulers.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoBusinessBodyBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

public class UserInfoRepository extends BaseRepository {

    /**
     * The LoginRequestBean is forwarded unchanged. The response body is typed as LibUserInfoBean
     * from the frame data package.
     */
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean param) {
        return commonService.getCustomerCenterInfo(param);
    }

    public Observable<BaseResponse<UserInfoBusinessBean>> getBusinessInfo() {
        return commonService.getBusinessInfo();
    }

    public Observable<BaseResponse<UserInfoResultBean>> saveUserInfo(UserInfoCommitBean param) {
        return commonService.saveUserInfo(param);
    }

    /**
     * Takes no parameters. Its response body reuses UserInfoBusinessBodyBean, the same type used
     * for business info bodies.
     */
    public Observable<BaseResponse<UserInfoBusinessBodyBean>> getFinanceWhite() {
        return commonService.getFinanceWhite();
    }
}
