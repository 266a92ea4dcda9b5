/*
 * Defines an order confirmation flow: the model fetches the default address and a product, saves
 * an inquiry order, commits it, saves an order, or calculates a discount. The view receives
 * results through three response overloads chosen by argument type, or through responseCalculate.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;

import io.reactivex.Observable;

public interface ConfirmOrderContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void response(OrderAddressResult result);

        void response(ProductBean result);

        void response(ConfirmOrderResult result);

        /**
         * Four model calls return ConfirmOrderResult, but only discount results use this separate
         * callback, and failCalculate is the one failure callback this contract declares.
         */
        void responseCalculate(ConfirmOrderResult result);

        void failCalculate();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<OrderAddressResult>> getAddressDefault();

        Observable<BaseResponse<ProductBean>> getProductDetail(String productId);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(OrderCommitBean commitBean);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrderCommit(OrderCommitBean commitBean);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(OrderCommitBean commitBean);

        Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean commitBean);

    }
}
