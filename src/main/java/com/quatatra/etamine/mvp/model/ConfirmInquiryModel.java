/*
 * Serves an inquiry-confirmation screen with remote calls for the default address, product
 * details, discount calculation, order and inquiry saves, and the cart-based inquiry list and
 * save. Each method gets CommonService from the repository manager and returns its Observable
 * unchanged, so presenters own threading, errors and call order. The first five methods call the
 * same service methods as ConfirmOrderModel, so changing one of those endpoints affects both
 * screens.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListResultBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.SaveConfirmlnBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartSaveConfirmBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ConfirmInquiryModel extends BaseModel implements ConfirmInquiryContract.Model {
    @Inject
    public ConfirmInquiryModel(IRepositoryManager repositoryManager) {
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
     * Takes the same OrderCommitBean type as getSaveOrder, so the caller can reuse one populated
     * bean to preview the discount before submitting.
     */
    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean commitBean) {
        // 计算优惠
        return mRepositoryManager.obtainRetrofitService(CommonService.class).calculateDiscount(commitBean);
    }

    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(OrderCommitBean orderCommitBean) {
        // 确认订单
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveInquiryOrder(orderCommitBean);
    }

    /**
     * Returns a raw BaseResponse with no type argument, so any data in the body reaches the caller
     * untyped.
     */
    @Override
    public Observable<BaseResponse> getSaveRFQ(SaveConfirmlnBean saveOrderBean) {
        // 保存询价单
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveRFQ(saveOrderBean);
    }

    /**
     * The result is a plain List, not a paged wrapper, so every entry for this commit bean arrives
     * in one response.
     */
    @Override
    public Observable<BaseResponse<List<ConfirmInquiryListResultBean>>> getConfirmInquiryList(ConfirmInquiryListCommitBean commitBean) {
        // 购物车询价
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConfirmInquiryList(commitBean);
    }

    /**
     * Like getSaveRFQ, this returns a raw BaseResponse. The two differ only in the bean type they
     * send, SaveConfirmlnBean versus ShoppingCartSaveConfirmBean.
     */
    @Override
    public Observable<BaseResponse> shoppingCartSaveRFQ(ShoppingCartSaveConfirmBean commitBean) {
        // 购物车保存询价单
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shoppingCartSaveRFQ(commitBean);
    }
}
