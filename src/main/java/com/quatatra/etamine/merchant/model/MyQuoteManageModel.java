/*
 * Loads paged seller order lists and supplier RFQ lists for a fragment screen. Both methods fetch
 * CommonService from the repository manager and return its Observable unchanged, so paging values
 * travel inside the request beans and the presenter handles threads and result checks.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;
import com.quatatra.etamine.merchant.bean.MarketOrderBean;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

/**
 * Fragment scope gives one instance per fragment component.
 */
@FragmentScope
public class MyQuoteManageModel extends BaseModel implements MyQuoteManageContract.Model {
    @Inject
    public MyQuoteManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<MarketOrderResult>>> getSellerList(MarketOrderBean request) {
        // Paging and filter fields live in MarketOrderBean, and nothing here validates them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSellerList(request);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<MyQuoteManageResult>>> getSupplierRFQList(MyQuoteManageBean request) {
        // Same pass-through pattern, with MyQuoteManageBean as the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSupplierRFQList(request);
    }
}
