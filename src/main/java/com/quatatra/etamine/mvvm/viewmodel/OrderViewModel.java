/*
 * Passes order-placement requests to OrderRepository: saving an order, loading product details,
 * calculating a discount and committing an inquiry as an order. Each method hands the repository's
 * observable, its own public event and true to ViewModelUtil. The three order calls share
 * ConfirmOrderResult as their payload type but keep separate events.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvvm.repository.OrderRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

/**
 * @description: 下单 相关ViewModel
 **/
public class OrderViewModel extends BaseViewModel {

    /**
     * One repository shared by every method.
     */
    private OrderRepository orderRepository = new OrderRepository();

    public SingleLiveEvent<BaseResponse<ConfirmOrderResult>> mSaveOrderResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<ProductBean>> mProductDetailResult = new SingleLiveEvent<>();
    /**
     * Has the same payload type as mSaveOrderResult but is a separate event, so a discount
     * calculation and a real save can be observed apart.
     */
    public SingleLiveEvent<BaseResponse<ConfirmOrderResult>> mCalculateDiscountResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<ConfirmOrderResult>> mSaveInquiryToOrderCommitResult = new SingleLiveEvent<>();

    public void getSaveOrder(OrderCommitBean requestBody) {
        ViewModelUtil.bindObservable(this, orderRepository.getSaveOrder(requestBody),
                mSaveOrderResult, true);
    }

    public void getProductDetail(String productId) {
        ViewModelUtil.bindObservable(this, orderRepository.getProductDetail(productId),
                mProductDetailResult, true);
    }

    /**
     * Takes the same OrderCommitBean type as getSaveOrder, so one request body shape serves both
     * the discount calculation and the save.
     */
    public void calculateDiscount(OrderCommitBean requestBody) {
        ViewModelUtil.bindObservable(this, orderRepository.calculateDiscount(requestBody),
                mCalculateDiscountResult, true);
    }

    /**
     * Reports into mSaveInquiryToOrderCommitResult, which is kept apart from mSaveOrderResult even
     * though both carry ConfirmOrderResult.
     */
    public void getSaveInquiryOrderCommit(OrderCommitBean requestBody) {
        ViewModelUtil.bindObservable(this, orderRepository.getSaveInquiryOrderCommit(requestBody),
                mSaveInquiryToOrderCommitResult, true);
    }
}
