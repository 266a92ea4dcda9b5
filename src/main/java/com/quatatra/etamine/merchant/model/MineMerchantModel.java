/*
 * Turns the data needs of the seller "mine" screen into Retrofit calls. Every method fetches
 * CommonService from the injected repository manager and returns that service's Observable as is.
 * No threads, retries or response checks are added here, so the subscribing presenter must pick
 * schedulers and read BaseResponse success itself.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;
import com.quatatra.etamine.home.bean.MineStatisticsResult;
import com.quatatra.etamine.merchant.bean.GroupStaticsSellerResult;
import com.quatatra.etamine.merchant.contract.MineMerchanContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;

/**
 * Fragment scope means one model per fragment component, shared by whatever in that component asks
 * for it.
 */
@FragmentScope
public class MineMerchantModel extends BaseModel implements MineMerchanContract.Model {
    @Inject
    public MineMerchantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MineStatisticsResult>> getStatistics() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getStatistics();
    }

    @Override
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerCenterInfo(request);
    }

    @Override
    public Observable<BaseResponse<GroupStaticsSellerResult>> getGroupStaticsSeller(String businessesId) {
        // businessesId is passed through unchecked, so a null or empty id reaches the service as
        // given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGroupStaticsSeller(businessesId);
    }

    @Override
    public Observable<BaseResponse<BaseListResponse<ProductDetailBean>>> getGoodsNewList(ProductListCommitBean request) {
        // The contract's getGoodsNewList maps onto the service's getGoodsNewDetailList, so the two
        // names differ for the same request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsNewDetailList(request);
    }
}
