/*
 * Activity-scoped model that passes a QueryCustomerAmountBean to CommonService.queryCustomerAmount
 * and returns the typed Observable. The service comes from the inherited repository manager at
 * call time, and subscribing and threading are left to the caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QueryCustomerAmounModel extends BaseModel implements QueryCustomerAmounContract.Model {

    @Inject
    public QueryCustomerAmounModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request reaches the service unchanged; the QueryCustomerAmountResult is wrapped in
     * BaseResponse, so callers unwrap the envelope before reading it.
     */
    @Override
    public Observable<BaseResponse<QueryCustomerAmountResult>> queryCustomerAmount(QueryCustomerAmountBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryCustomerAmount(request);
    }
}
