/*
 * Holds a single call that forwards orgCode and the token request to CommonService's
 * getFinancePlatformToken and returns its Observable.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.MeWalletTokenContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scoped; the same finance-token call is also offered by MeFragmentModel for the profile
 * fragment.
 */
@ActivityScope
public class MeWalletTokenModel extends BaseModel implements MeWalletTokenContract.Model {

    @Inject
    public MeWalletTokenModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<MeWalletTokenResult>> getFinancePlatformToken(String orgCode,MeWalletTokenRequest request) {
        // Arguments keep their order, and no subscription or error handling happens here.
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getFinancePlatformToken(orgCode,request);
    }
}
