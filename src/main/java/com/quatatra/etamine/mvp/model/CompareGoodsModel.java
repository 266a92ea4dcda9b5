/*
 * Supplies remote data for a goods-comparison screen. There are five product lists (popular,
 * liked, history, favorite and keyword search) that share the same category, price-order and
 * paging arguments, plus the comparison request and the category list. Each method gets
 * CommonService from the repository manager and returns its Observable without changing it, so the
 * presenter subscribes and handles the results.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductCommitBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * All five list methods forward pageNum and pageSize unchecked. Their base and limits are whatever
 * the service accepts.
 */
@ActivityScope
public class CompareGoodsModel extends BaseModel implements CompareGoodsContract.Model {
    /**
     * Dagger injects the repository manager, and BaseModel keeps it as mRepositoryManager. It is
     * the only state that any method here reads.
     */
    @Inject
    public CompareGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getPopularGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        // categoryId, categoryCode and priceOrderBy are passed through as given. An empty or null
        // categoryId is not replaced here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopularGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getLikeGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        // Arguments keep the order categoryId, categoryCode, priceOrderBy, pageNum, pageSize. Both
        // ids are Strings, so a call that swaps them still compiles and only the request itself
        // would show the mistake.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLikeGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getHistoryGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHistoryGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getFavoriteGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFavoriteGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getCompareSearchList(String keyWords, String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        // keyWords comes first, ahead of the same five arguments the other lists take, and is
        // forwarded exactly as given without trimming.
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getCompareSearchList(keyWords, categoryId, categoryCode, priceOrderBy, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse<CompareProductResultBean>> compareProduct(CompareProductCommitBean commitBean) {
        // The commit bean is sent unchanged, so which products get compared depends entirely on
        // what the caller put into it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).compareProduct(commitBean);
    }

    @Override
    public Observable<BaseResponse<List<CompareCategoryResultBean>>> getCompareCategory() {
        // Takes no arguments and returns a plain List rather than a YSBaseListResponse, so this
        // call has no paging.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCompareCategory();
    }
}
