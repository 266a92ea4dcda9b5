/*
 * Loads the browsing-track product list and the filter drop-down options by forwarding each
 * request to CommonService and returning its Observable. The repository manager held by BaseModel
 * supplies the service for both methods.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.MyTrackContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment scoped, so one instance is shared within the owning fragment component.
 */
@FragmentScope
public class MyTrackModel extends BaseModel implements MyTrackContract.Model {
    @Inject
    public MyTrackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Paging and filter settings all ride inside ProductListCommitBean; results come as a
     * BaseListResponse of ProductBean, as in MyLikeModel's goods list.
     */
    @Override
    public Observable<BaseResponse<BaseListResponse<ProductBean>>> getMyTrackList(ProductListCommitBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyTrackList(bean);
    }


    @Override
    public Observable<BaseResponse<YSBaseListResponse<FilterDropItemBean>>> getFilterDropList(String categoryId, int activity) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFilterDropList(categoryId, activity);
    }
}
