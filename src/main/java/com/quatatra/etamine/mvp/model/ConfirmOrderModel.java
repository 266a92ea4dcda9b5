/*
 * Backs an order-confirmation screen with calls for the default address, product details and
 * discount calculation. It also has three submit calls: a plain order save, an inquiry-order save
 * and an inquiry-order commit. All six forward to CommonService unchanged and share no state
 * beyond the injected repository manager.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConfirmOrderModel extends BaseModel implements ConfirmOrderContract.Model {
    @Inject
    public ConfirmOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderAddressResult>> getAddressDefault() {
        // 获取默认地址
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAddressDefault();
    }

    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(OrderCommitBean orderCommitBean) {
        // 确认订单
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveOrder(orderCommitBean);
    }

    @Override
    public Observable<BaseResponse<ProductBean>> getProductDetail(String productId) {
        // 根据商品id获取商品详情
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductDetail(productId);
    }

    /**
     * Both this and getSaveOrder accept OrderCommitBean and return ConfirmOrderResult, so discount
     * previews and saved orders are read through the same type.
     */
    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean commitBean) {
        // 计算优惠
        return mRepositoryManager.obtainRetrofitService(CommonService.class).calculateDiscount(commitBean);
    }

    /**
     * This and getSaveInquiryOrderCommit take the same OrderCommitBean and return the same
     * ConfirmOrderResult type. Only the endpoint differs, so the compiler cannot catch a call to
     * the wrong one.
     */
    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(OrderCommitBean orderCommitBean) {
        // 下询价单
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveInquiryOrder(orderCommitBean);
    }

    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrderCommit(OrderCommitBean orderCommitBean) {
        // 确认下询价单
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveInquiryOrderCommit(orderCommitBean);
    }
}
