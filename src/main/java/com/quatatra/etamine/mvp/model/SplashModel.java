/*
 * Activity-scoped model with one call that sends a DictCategoryCodeBeanNew to
 * CommonService.getDictCategoryCode. The service is fetched from the inherited repository manager
 * each time, and the Observable is returned without subscribing.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request bean is forwarded unchanged, and the DictCategoryCodeResult arrives wrapped in
     * BaseResponse for the caller to unwrap.
     */
    @Override
    public Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDictCategoryCode(request);
    }
}
