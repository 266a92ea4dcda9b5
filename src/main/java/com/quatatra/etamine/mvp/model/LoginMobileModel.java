/*
 * Requests an SMS code for a mobile number from the remote CommonService and returns an Observable
 * of a BaseResponse carrying a String payload.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.LoginMobileContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class LoginMobileModel extends BaseModel implements LoginMobileContract.Model {
    @Inject
    public LoginMobileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> getSmsCode(String mobile) {
        // Every call passes the fixed content type application/x-www-form-urlencoded as a second
        // argument, and the mobile number is forwarded without checks.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSmsCode(mobile, "application/x-www-form-urlencoded");
    }
}
