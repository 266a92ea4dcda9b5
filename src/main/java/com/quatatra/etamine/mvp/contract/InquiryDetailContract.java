/*
 * Declares the two sides of the inquiry-detail screen: a Model whose requests each return an
 * RxJava Observable of a BaseResponse wrapper, and a View whose callbacks take the unwrapped
 * payloads. The inquiry-save, order-save and discount calls all emit ConfirmOrderResult, which the
 * View takes through response(ConfirmOrderResult) or responseCalculate. The detail, delete and
 * calculate results each have a matching fail callback that takes no arguments, so no error detail
 * reaches the View through this contract.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.SaveConfirmlnBean;

import io.reactivex.Observable;

public interface InquiryDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {

        /**
         * The three response overloads are chosen by the argument's static type, so a bare null
         * literal matches all three and will not compile without a cast.
         */
        void response(OrderAddressResult addressResult);

        void response(ProductBean productBean);

        void response(ConfirmOrderResult result);

        void saveRFQ();

        void responseDetail(InquiryResultBean detailBean);

        void responseDelete();

        void responseCalculate(ConfirmOrderResult result);

        void failDetail();

        void failDelete();

        void failCalculate();
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<OrderAddressResult>> getAddressDefault();

        Observable<BaseResponse<ProductBean>> getProductDetail(String productId);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(OrderCommitBean commitBean);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(OrderCommitBean commitBean);

        Observable<BaseResponse> getSaveRFQ(SaveConfirmlnBean commitBean);

        Observable<BaseResponse<InquiryResultBean>> getInquiryDetail(String userId);

        Observable<BaseResponse> deleteInquiry(String userId);

        Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean commitBean);
    }
}
