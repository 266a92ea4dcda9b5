/*
 * Fragment-scoped model that forwards the publish-list paging request and the delete-by-id request
 * to CommonService, which it fetches from the inherited repository manager inside each call.
 * Neither method subscribes, picks threads or handles errors; the Observable goes back to the
 * caller as the service returns it.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.MyPublishContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MyPublishModel extends BaseModel implements MyPublishContract.Model {
    @Inject
    public MyPublishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * momentType, pageNum and pageSize pass through unchecked, so paging bounds and accepted type
     * values are whatever the caller sends.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMyPublishList(String momentType, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMyPublishList(momentType, pageNum, pageSize);
    }

    /**
     * The Boolean inside the response is the server's answer, passed on without interpretation.
     */
    @Override
    public Observable<BaseResponse<Boolean>> deleteCircle(String momentId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteCircle(momentId);
    }
}
