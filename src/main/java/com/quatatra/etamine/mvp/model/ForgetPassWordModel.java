/*
 * Supports password recovery with two SMS-related remote calls, one taking a request bean and the
 * other a single String. Both are forwarded unchanged to CommonService.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPassWordModel extends BaseModel implements ForgetPassWordContract.Model {
    @Inject
    public ForgetPassWordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> getSmsCode(SmsCodeRequestBean smsCodeRequestBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSmsCode(smsCodeRequestBean);
    }

    /**
     * The String argument is sent as is, and the caller reads the String payload out of the
     * returned BaseResponse.
     */
    @Override
    public Observable<BaseResponse<String>> getSendSmsCode(String smsForgetRequestBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSendSmsCode(smsForgetRequestBean);
    }

}
