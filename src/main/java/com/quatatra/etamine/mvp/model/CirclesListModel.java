/*
 * Backs a fragment's moment list with five remote calls on CommonService: a paged fetch of moments
 * by type, plus like, favorite, cancel-like and cancel-favorite actions. Every method obtains the
 * service from the repository manager and returns its Observable untouched, so any paging or
 * toggle state lives with the caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.CirclesListContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CirclesListModel extends BaseModel implements CirclesListContract.Model {
    @Inject
    public CirclesListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * momentType, pageNum and pageSize are forwarded in that order, and nothing here checks them,
     * so a zero or negative page goes to the service as is.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMomentList(String momentType, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMomentList(momentType, pageNum, pageSize);
    }

    /**
     * Liking and favoriting send a whole CirclesBean, while the cancel calls take only an item id
     * string.
     */
    @Override
    public Observable<BaseResponse> getSaveLike(CirclesBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveLike(bean);
    }

    @Override
    public Observable<BaseResponse> getSaveFavorite(CirclesBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveFavorite(bean);
    }

    @Override
    public Observable<BaseResponse> getSaveCancelLike(String itemId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveCancelLike(itemId);
    }

    @Override
    public Observable<BaseResponse> getSaveCancelFavorite(String itemId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveCancelFavorite(itemId);
    }
}
