/*
 * Backs MerchantContract.Model for the product-quote screens. Each method forwards its request
 * bean unchanged to the matching CommonService method, which is looked up through the repository
 * manager on every call. Results come back as the service's Observables with no mapping, caching
 * or validation. In DaggerProductQuoteComponent one instance, wrapped in DoubleCheck, is shared by
 * the list presenter and the commit presenter.
 */
package com.quatatra.etamine.merchant.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import javax.inject.Inject;

import io.reactivex.Observable;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.merchant.bean.ProductAddListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductAddRequestBean;
import com.quatatra.etamine.merchant.bean.ProductCommitListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductCommitRequestBean;
import com.quatatra.etamine.merchant.bean.ProductDeleteRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteListRequestBean;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import java.util.List;

@ActivityScope
public class MerchantModel extends BaseModel implements MerchantContract.Model {
    /**
     * The injectable constructor is what lets MerchantModel_Factory build the model from a
     * repository manager provider.
     */
    @Inject
    public MerchantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductQuoteBean>>> getProductQuoteList(ProductQuoteListRequestBean request) {
        // Returns the paged list Observable as the service gives it. Empty pages and errors are
        // handled by the subscriber.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductQuoteList(request);
    }

    @Override
    public Observable<BaseResponse> deleteProductQuoteList(ProductDeleteRequestBean request) {
        // The payload is a raw BaseResponse, so only the response status tells a caller whether
        // the delete succeeded.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteProductQuoteList(request);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductQuoteBean>>> getProductQuoteAddList(ProductAddListRequestBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductQuoteAddList(request);
    }

    @Override
    public Observable<BaseResponse> addProductQuote(ProductAddRequestBean request) {
        // Like delete and update, this returns a raw BaseResponse with no typed payload.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addProductQuote(request);
    }

    @Override
    public Observable<BaseResponse<List<ProductQuoteBean>>> getProductQuoteCommitList(ProductCommitListRequestBean request) {
        // Returns a plain, unpaged List, unlike the two YSBaseListResponse calls above.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProductQuoteCommitList(request);
    }

    @Override
    public Observable<BaseResponse> updateProductQuote(ProductCommitRequestBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateProductQuote(request);
    }

    @Override
    public Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request) {
        // The request is a DictCategoryCodeBeanNew, and the result type is the one the commit
        // view's responseGrade receives.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDictCategoryCode(request);
    }

    @Override
    public Observable<BaseResponse<BaseListResponse<AddressBean>>> getProvinceList() {
        // Takes no arguments, so every caller gets the same province list request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProvinceList();
    }
}
