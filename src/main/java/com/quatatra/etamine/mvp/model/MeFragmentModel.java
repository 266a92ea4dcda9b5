/*
 * Gives the profile fragment three network calls, each forwarded to CommonService and returned as
 * the service's Observable. The repository manager passed to the constructor is kept by BaseModel
 * and used by every method to reach CommonService; the class holds no state of its own.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.MeFragmentContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Fragment scope lets Dagger share one instance within a fragment component.
 */
@FragmentScope
public class MeFragmentModel extends BaseModel implements MeFragmentContract.Model {
    @Inject
    public MeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * orgCode and request reach the service in the same order they arrive here.
     */
    @Override
    public Observable<BaseResponse<MeWalletTokenResult>> getFinancePlatformToken(String orgCode, MeWalletTokenRequest request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFinancePlatformToken(orgCode,request);
    }

    @Override
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean customerCenterInfo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerCenterInfo(customerCenterInfo);
    }

    @Override
    public Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo();
    }
}
