/*
 * Declares the detail screen's view callbacks and three model calls. getMarketOrderDetail matches
 * responseMarketOrderDetail, getMarketStatus matches updateStatus, and getSupplierRFQDetail
 * matches responseDetail by payload type. The view declares many more callbacks, such as the
 * calculate, delete and save hooks, which have no model method in this contract.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MarketStatusBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.UpdateStatusResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;

import io.reactivex.Observable;

public interface MyQuoteDetailContract {

    interface View extends IView {

        void responseMarketOrderDetail(MarketOrderResult result);

        void failDetail();

        void saveRFQ();

        void OnSaveBarGainInfo();

        void failCalculate();

        void responseCalculate(ConfirmOrderResult result);

        void responseMessage();

        void saveQuoteResponse(MyQuoteManageResult result);

        void responseDelete();

        void failDelete();

        /**
         * This response is overloaded three times, by OrderAddressResult, ConfirmOrderResult and
         * ProductDetailBean. The argument's static type selects the one that runs.
         */
        void response(OrderAddressResult result);

        void response(ConfirmOrderResult result);

        void response(ProductDetailBean result);

        void responseDetail(MyQuoteManageResult result);

        void updateStatus(UpdateStatusResult result);
    }

    interface Model extends IModel {

        /**
         * Looks up a single order by a string id. The same id type is not used by
         * getSupplierRFQDetail, which takes an rfqInfoId.
         */
        Observable<BaseResponse<MarketOrderResult>> getMarketOrderDetail(String sellerAllotGoodsId);

        /**
         * Its UpdateStatusResult is the payload that updateStatus on the view receives.
         */
        Observable<BaseResponse<UpdateStatusResult>> getMarketStatus(MarketStatusBean request);

        Observable<BaseResponse<MyQuoteManageResult>> getSupplierRFQDetail(String rfqInfoId);
    }
}
