/*
 * Activity-scoped model whose single call sends a PostMessageBean to CommonService.getSaveMoment.
 * The service is fetched from the inherited repository manager each time, and the Observable is
 * returned without subscribing.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.PostMessageContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.PostMessageBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageResultBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PostMessageModel extends BaseModel implements PostMessageContract.Model {
    @Inject
    public PostMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The bean is forwarded exactly as given, so building and validating it is up to the caller.
     */
    @Override
    public Observable<BaseResponse<PostMessageResultBean>> getSaveMoment(PostMessageBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveMoment(bean);
    }
}
