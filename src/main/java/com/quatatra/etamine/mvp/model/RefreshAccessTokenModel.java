/*
 * Activity-scoped model that sends a RefreshAccessTokenBean to CommonService.refreshAccessToken
 * and hands back the Observable as returned. The service is fetched from the inherited repository
 * manager on each call.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.RefreshAccessTokenBean;
import com.quatatra.frame.data.bean.PwdTokenBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RefreshAccessTokenModel extends BaseModel implements RefreshAccessTokenContract.Model {
    @Inject
    public RefreshAccessTokenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The reply carries a PwdTokenBean; storing or applying the new token is not done here and
     * falls to whoever subscribes.
     */
    @Override
    public Observable<BaseResponse<PwdTokenBean>> refreshAccessToken(RefreshAccessTokenBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).refreshAccessToken(request);
    }
}
