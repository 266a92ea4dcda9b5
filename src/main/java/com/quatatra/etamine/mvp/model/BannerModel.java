/*
 * Fetches the banner list for a given position from the remote CommonService. The model keeps no
 * state of its own and only hands back the Observable, leaving threading and subscription to its
 * caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class BannerModel extends BaseModel implements BannerContract.Model {
    @Inject
    public BannerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each call asks the repository manager for CommonService and returns its banner-list
     * Observable without transforming the response.
     */
    @Override
    public Observable<BaseResponse<List<BannerListBean>>> getBannerList(String position) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBannerList(position);
    }
}
