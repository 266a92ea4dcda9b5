/*
 * Gives the choose-buyer screen one remote call, which fetches a paged list of enterprise visa
 * results by passing the request bean straight to CommonService.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChooseBuyerModel extends BaseModel implements ChooseBuyerContract.Model {
    @Inject
    public ChooseBuyerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>> getEnterPriseVisaList(final EnterPriseVisaListBean bean) {
        // The bean is sent unchanged, so the caller must fill in its paging and filter fields. No
        // scheduler or error handling is added here; the subscriber supplies both.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getEnterPriseVisaList(bean);
    }
}
