/*
 * Provides remote calls for a credit application flow: submitting the application, listing payment
 * results page by page, and fetching a pay URL. Each call takes orgCode first and forwards it,
 * with the remaining arguments, to CommonService unchanged. Unlike the other models here it is
 * FragmentScope, so Dagger shares one instance within a fragment component rather than an activity
 * one.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.CreditApplyContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlRequest;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CreditApplyModel extends BaseModel implements CreditApplyContract.Model {

    @Inject
    public CreditApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CreditApplyResult>> getCreditApply(String orgCode, CreditApplyBean request) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getCreditApply(orgCode, request);
    }

    /**
     * pageNo and pageSize are forwarded without checks, so the number of the first page is
     * whatever the service uses.
     */
    @Override
    public Observable<BaseResponse<BaseListResponse<OrderListBean>>> listReceivePaymentResult(String orgCode, String businessesCode, int pageNo, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).listReceivePaymentResult(orgCode, businessesCode, pageNo, pageSize);
    }

    /**
     * The request bean is sent as given, and the returned URL result is passed back without being
     * opened or checked here.
     */
    @Override
    public Observable<BaseResponse<PingAnPayUrlResult>> getPinganPayUrl(String orgCode, PingAnPayUrlRequest request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPinganPayUrl(orgCode,request);
    }
}
