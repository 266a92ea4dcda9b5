/*
 * Activity-scoped model for logout and update-check requests, each forwarded to CommonService
 * fetched from the inherited repository manager. The Observables come back unsubscribed, and error
 * handling stays with the caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.SettingContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The logout reply is a raw BaseResponse, so only the envelope, not a typed payload, is
     * available to callers.
     */
    @Override
    public Observable<BaseResponse> getLogout(LogoutBean logoutBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLogout(logoutBean);
    }

    /**
     * The misspelled name matches both the contract and the CommonService method, so renaming it
     * means changing all three together.
     */
    @Override
    public Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean checkUpdateBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).geCheckUpdate(checkUpdateBean);
    }
}
