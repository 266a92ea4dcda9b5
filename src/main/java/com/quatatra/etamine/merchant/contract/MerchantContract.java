/*
 * Defines only the model side of the product-quote feature. Each method returns an RxJava
 * Observable of the server reply wrapped in the app's BaseResponse. The per-screen contracts for
 * quote list, add, commit and detail in this package declare only views, so their model calls are
 * all found here.
 */
package com.quatatra.etamine.merchant.contract;

import com.jess.arms.mvp.IModel;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.merchant.bean.ProductAddListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductAddRequestBean;
import com.quatatra.etamine.merchant.bean.ProductCommitListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductCommitRequestBean;
import com.quatatra.etamine.merchant.bean.ProductDeleteRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteListRequestBean;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Model shared by the seller's product quote screens (list, add, commit, detail).
 */
public interface MerchantContract {

    interface Model extends IModel {

        /**
         * Paged result, carried in YSBaseListResponse, like the add-screen list below.
         */
        Observable<BaseResponse<YSBaseListResponse<ProductQuoteBean>>> getProductQuoteList(ProductQuoteListRequestBean request);

        /**
         * Returns a raw BaseResponse with no payload type, so a caller learns only success or
         * failure.
         */
        Observable<BaseResponse> deleteProductQuoteList(ProductDeleteRequestBean request);

        Observable<BaseResponse<YSBaseListResponse<ProductQuoteBean>>> getProductQuoteAddList(ProductAddListRequestBean request);

        Observable<BaseResponse> addProductQuote(ProductAddRequestBean request);

        /**
         * Unlike the two paged lists, this returns a plain List, which matches what
         * ProductQuoteCommitContract.View.responseList takes.
         */
        Observable<BaseResponse<List<ProductQuoteBean>>> getProductQuoteCommitList(ProductCommitListRequestBean request);

        Observable<BaseResponse> updateProductQuote(ProductCommitRequestBean request);

        /**
         * The result type is exactly what ProductQuoteCommitContract.View.responseGrade receives.
         */
        Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request);

        /**
         * Takes no request argument. The result type matches
         * ProductQuoteCommitContract.View.onProvinceResult.
         */
        Observable<BaseResponse<BaseListResponse<AddressBean>>> getProvinceList();
    }
}
