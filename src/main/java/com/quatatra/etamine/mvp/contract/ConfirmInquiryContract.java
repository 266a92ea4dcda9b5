/*
 * Covers confirming an inquiry or order: the model loads the default address and a product, saves
 * an inquiry or an order, calculates a discount, loads a confirmation list, and saves an RFQ
 * either directly or from the shopping cart. The view has three overloads named response, chosen
 * at compile time by argument type, for the address, the product and the saved order result.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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

public interface ConfirmInquiryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void response(OrderAddressResult result);

        void response(ProductBean result);

        void response(ConfirmOrderResult result);

        void responseConfirmList(List<ConfirmInquiryListResultBean> result);

        /**
         * Takes the same ConfirmOrderResult type as the saved-order overload, so the separate name
         * is what keeps discount results apart from save results.
         */
        void responseCalculate(ConfirmOrderResult result);

        void failCalculate();

        void failConfirmList();

        void saveRFQ();

        void responseCartSave();

        void failCartSave();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<OrderAddressResult>> getAddressDefault();

        Observable<BaseResponse<ProductBean>> getProductDetail(String productId);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveInquiryOrder(OrderCommitBean commitBean);

        Observable<BaseResponse<ConfirmOrderResult>> getSaveOrder(OrderCommitBean commitBean);

        Observable<BaseResponse<ConfirmOrderResult>> calculateDiscount(OrderCommitBean commitBean);

        Observable<BaseResponse<List<ConfirmInquiryListResultBean>>> getConfirmInquiryList(ConfirmInquiryListCommitBean commitBean);

        /**
         * Returns a raw BaseResponse with no body type; the matching view callbacks saveRFQ and
         * responseCartSave take no data.
         */
        Observable<BaseResponse> getSaveRFQ(SaveConfirmlnBean commitBean);

        Observable<BaseResponse> shoppingCartSaveRFQ(ShoppingCartSaveConfirmBean commitBean);

    }
}
