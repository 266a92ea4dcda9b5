/*
 * Sends a password change to the remote CommonService through a model that keeps no state. The
 * caller receives the Observable of an untyped BaseResponse and decides when to subscribe.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ChangePassWordContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePassWordModel extends BaseModel implements ChangePassWordContract.Model {
    @Inject
    public ChangePassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> getChangePassword(SmsCodeRequestBean smsCodeRequestBean) {
        // The SmsCodeRequestBean is passed to the service unchanged, and nothing here checks its
        // fields or guards against null.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getChangePassword(smsCodeRequestBean);
    }
}
