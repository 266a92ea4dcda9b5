/*
 * Activity-scoped model that posts a RefreshLoanStatusResult to CommonService.refreshLoanStatus
 * via the service obtained from the inherited repository manager, returning the Observable
 * unsubscribed.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.RefreshLoanStatusResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RefreshLoanStatusModel extends BaseModel implements RefreshLoanStatusContract.Model {

    @Inject
    public RefreshLoanStatusModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The return type is a raw BaseResponse, so no typed payload is exposed and callers can read
     * only the envelope.
     */
    @Override
    public Observable<BaseResponse> refreshLoanStatus(RefreshLoanStatusResult request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).refreshLoanStatus(request);
    }
}
