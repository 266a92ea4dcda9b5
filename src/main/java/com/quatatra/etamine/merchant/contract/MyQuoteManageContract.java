/*
 * Covers two paged lists, quote management and seller market orders. getSupplierRFQList results
 * match OnResultList and getSellerList results match onResult, both carried in YSBaseListResponse.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.merchant.bean.MarketOrderBean;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

public interface MyQuoteManageContract {

    interface View extends IView {

        void OnResultList(YSBaseListResponse<MyQuoteManageResult> result);

        void onFail();

        void OnSaveBarGainInfo();

        /**
         * onResult and OnResultList are separate methods with different payload types, so they are
         * not overloads of each other.
         */
        void onResult(YSBaseListResponse<MarketOrderResult> result);
    }

    interface Model extends IModel {

        Observable<BaseResponse<YSBaseListResponse<MarketOrderResult>>> getSellerList(MarketOrderBean request);

        Observable<BaseResponse<YSBaseListResponse<MyQuoteManageResult>>> getSupplierRFQList(MyQuoteManageBean request);
    }
}
