/*
 * Forwards each inquiry, order and product request for one screen to the CommonService network
 * interface and hands back the resulting Observable unchanged. Every method asks the repository
 * manager kept by BaseModel for the CommonService instance and calls the matching service method
 * with the same arguments, so data goes from caller to model to service and back. Nothing here
 * subscribes, picks threads or unwraps BaseResponse; the caller does all of that.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.InquiryDetailContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.SaveConfirmlnBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope lets Dagger share one instance within an activity component; the constructor
 * below is the injection point.
 */
@ActivityScope
public class InquiryDetailModel extends BaseModel implements InquiryDetailContract.Model {
    @Inject
    public InquiryDetailModel(IRepositoryManager repositoryManager) {
        // BaseModel stores the manager as mRepositoryManager, which every method below relies on.
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderAddressResult>> getAddressDefault() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAddressDefault();
    }


    /**
     * getSaveOrder, calculateDiscount and getSaveInquiryOrder all take an OrderCommitBean and
     * answer with ConfirmOrderResult, so one bean built by the caller can feed each of them.
     */
    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(OrderCommitBean param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveOrder(param);
    }

    @Override
    public Observable<BaseResponse<ProductBean>> getProductDetail(String productId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductDetail(productId);
    }

    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).calculateDiscount(param);
    }

    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(OrderCommitBean param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveInquiryOrder(param);
    }

    /**
     * The raw BaseResponse gives callers no typed payload, the same as deleteInquiry.
     */
    @Override
    public Observable<BaseResponse> getSaveRFQ(SaveConfirmlnBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveRFQ(bean);
    }

    @Override
    public Observable<BaseResponse<InquiryResultBean>> getInquiryDetail(String rfqId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInquiryDetail(rfqId);
    }

    @Override
    public Observable<BaseResponse> deleteInquiry(String rfqId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteInquiry(rfqId);
    }
}
