/*
 * Fetches one enterprise's detail record from the remote CommonService by id. It hands back the
 * Observable of a typed EnterPriseDetailResult response and keeps no state in the model itself.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseDetailResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EnterpriseDetailModel extends BaseModel implements EnterpriseDetailContract.Model {
    @Inject
    public EnterpriseDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The id is passed through unchecked, so a null or empty id reaches the service as is.
     */
    @Override
    public Observable<BaseResponse<EnterPriseDetailResult>> getEnterPriseDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getEnterPriseDetail(id);
    }
}
