/*
 * Exposes three remote reads on CommonService: the integral count, a paged task list and a paged
 * detail list. Each method fetches the service from the repository manager and returns the
 * Observable as the service gives it. The model keeps no paging or count state, so callers track
 * page numbers themselves.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class IntegralModel extends BaseModel implements IntegralContract.Model {
    @Inject
    public IntegralModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Integer>> getIntegralCount() {
        // The count arrives as a boxed Integer inside the BaseResponse envelope.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIntegralCount();
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<IntegralTaskBean>>> getIntegralTaskList(int pageNum, int pageSize) {
        // Both list calls take pageNum before pageSize, the reverse of the argument order in the
        // inquiry list call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIntegralTaskList(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<IntegralDetailBean>>> getIntegralDetailList(int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getIntegralDetailList(pageNum, pageSize);
    }
}
