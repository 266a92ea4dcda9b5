/*
 * Activity-scoped model that forwards a QueryLoanRecordBean to CommonService.queryLoanRecord
 * through the service obtained from the inherited repository manager, returning the Observable
 * without subscribing or handling errors.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecord;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecordBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class QueryLoanRecordModel extends BaseModel implements QueryLoanRecordContract.Model {

    @Inject
    public QueryLoanRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The records come nested two levels deep, a BaseListResponse of QueryLoanRecord inside a
     * BaseResponse, so callers unwrap both layers to reach the list.
     */
    @Override
    public Observable<BaseResponse<BaseListResponse<QueryLoanRecord>>> queryLoanRecord(QueryLoanRecordBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryLoanRecord(request);
    }
}
