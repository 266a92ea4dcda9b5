/*
 * Loads a list of enterprise certification records for a fragment. It sends the filter bean to the
 * remote CommonService and returns the Observable of a YSBaseListResponse of
 * EnterPriseVisaListResult items, and the model holds no state.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class EnterpriseCertificationListModel extends BaseModel implements EnterpriseCertificationListContract.Model {
    @Inject
    public EnterpriseCertificationListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * All query values travel inside the single EnterPriseVisaListBean, which is forwarded
     * unchanged rather than split into separate arguments.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>> getEnterPriseVisaList(EnterPriseVisaListBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getEnterPriseVisaList(bean);
    }
}
