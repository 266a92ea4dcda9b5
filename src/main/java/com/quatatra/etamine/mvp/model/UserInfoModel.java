/*
 * Activity-scoped model that reads and saves the user's profile through two CommonService calls,
 * fetching the service from the inherited repository manager on each call. Both return Observables
 * untouched, leaving subscription, threading and error handling to the caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class UserInfoModel extends BaseModel implements UserInfoContract.Model {
    @Inject
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes a LoginRequestBean as the request and yields a LibUserInfoBean from the frame package,
     * so callers deal with that shared type rather than a local bean.
     */
    @Override
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean requestBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerCenterInfo(requestBean);
    }

    /**
     * The commit bean is forwarded as given, and the UserInfoResultBean returned describes the
     * save result rather than a refreshed profile, so re-reading needs the call above.
     */
    @Override
    public Observable<BaseResponse<UserInfoResultBean>> saveUserInfo(UserInfoCommitBean commitBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveUserInfo(commitBean);
    }
}
