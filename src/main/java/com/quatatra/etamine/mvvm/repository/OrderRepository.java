/*
 * Forwards order calls to commonService: saving an order, product detail, discount calculation and
 * inquiry-order submission.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;

import io.reactivex.Observable;

public class OrderRepository extends BaseRepository{
    /**
     * Saving, discount calculation and inquiry submission all take an OrderCommitBean and return a
     * ConfirmOrderResult; only the service endpoint they call differs.
     */
    public Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(OrderCommitBean orderCommitBean){
        return commonService.getSaveOrder(orderCommitBean);
    }

    public Observable<BaseResponse<ProductBean>> getProductDetail(String productId){
        return commonService.getProductDetail(productId);
    }

    public Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean orderCommitBean){
        return commonService.calculateDiscount(orderCommitBean);
    }

    public Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrderCommit(OrderCommitBean orderCommitBean){
        return commonService.getSaveInquiryOrderCommit(orderCommitBean);
    }
}
