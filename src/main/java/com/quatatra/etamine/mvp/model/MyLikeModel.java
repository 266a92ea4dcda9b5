/*
 * Fetches the user's liked circles and liked goods, the filter drop-down options, and the removal
 * of a favorite, each by forwarding to CommonService. Every method gets CommonService through the
 * repository manager stored by BaseModel and returns the service's Observable unchanged, so
 * paging, filtering and error handling stay with the caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MyLikeModel extends BaseModel implements MyLikeContract.Model {


    @Inject
    public MyLikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Circles are paged by explicit page and pageSize ints, whereas goods paging travels inside
     * ProductListCommitBean.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMyLikeCircleList(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyLikeCircleList(page, pageSize);
    }

    @Override
    public Observable<BaseResponse<BaseListResponse<ProductBean>>> getMyLikeGoodsList(ProductListCommitBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyLikeGoodsList(bean);
    }

    /**
     * categoryId and activity go through as given; MyTrackModel makes the same call.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(String categoryId, int activity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFilterDropList(categoryId, activity);
    }

    /**
     * Returns a raw BaseResponse, so no payload type is declared for the result.
     */
    @Override
    public Observable<BaseResponse> getSaveCancelFavorite(String productId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveCancelFavorite(productId);
    }
}
