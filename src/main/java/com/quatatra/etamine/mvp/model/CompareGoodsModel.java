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
 * All five list methods forward page and pageSize unchecked. Their base and limits are whatever
 * the service accepts.
 */
@ActivityScope
public class CompareGoodsModel extends BaseModel implements CompareGoodsContract.Model {
    @Inject
    public CompareGoodsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getPopularGoodsList(String userId, String categoryId, int type, int page, int pageSize) {
        // userId, categoryId and type are passed through as given. An empty or null categoryId is
        // not replaced here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopularGoodsList(userId, categoryId, type, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getLikeGoodsList(String userId, String categoryId, int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLikeGoodsList(userId, categoryId, type, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getHistoryGoodsList(String userId, String categoryId, int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHistoryGoodsList(userId, categoryId, type, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getFavoriteGoodsList(String userId, String categoryId, int type, int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFavoriteGoodsList(userId, categoryId, type, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<ProductBean>>> getCompareSearchList(String userId, String keyword, String categoryId, int type, int page, int pageSize) {
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getCompareSearchList(userId, keyword, categoryId, type, page, pageSize);
    }

    @Override
    public Observable<BaseResponse<CompareProductResultBean>> compareProduct(CompareProductCommitBean commitBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).compareProduct(commitBean);
    }

    @Override
    public Observable<BaseResponse<List<CompareCategoryResultBean>>> getCompareCategory() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCompareCategory();
    }
}
