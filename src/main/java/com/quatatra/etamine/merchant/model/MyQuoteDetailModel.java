/*
 * Fetches quote and market-order detail data for an activity-scoped screen. Each method obtains
 * CommonService from the repository manager and returns the raw Observable, leaving threading,
 * subscription and success checks to the presenter.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MarketStatusBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.UpdateStatusResult;
import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;

/**
 * Activity scope gives one model per activity component.
 */
@ActivityScope
public class MyQuoteDetailModel extends BaseModel implements MyQuoteDetailContract.Model {
    @Inject
    public MyQuoteDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MarketOrderResult>> getMarketOrderDetail(String sellerAllotGoodsId) {
        // The id string is forwarded unchanged, with no null or empty check here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketOrderDetail(sellerAllotGoodsId);
    }

    @Override
    public Observable<BaseResponse<UpdateStatusResult>> getMarketStatus(MarketStatusBean request) {
        // The whole MarketStatusBean is sent as the request, and this layer does not inspect its
        // fields.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketStatus(request);
    }

    @Override
    public Observable<BaseResponse<MyQuoteManageResult>> getSupplierRFQDetail(String rfqInfoId) {
        // rfqInfoId is passed straight to the service, and any validation of it happens elsewhere.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSupplierRFQDetail(rfqInfoId);
    }
}
