/*
 * Covers sign-up and phone binding: SMS codes, code validation, registration, binding a phone, and
 * reading customer and user info afterward. Each method fetches CommonService from the repository
 * manager held by BaseModel, forwards its argument as given, and returns the service's Observable
 * for the caller to subscribe to. No state is kept between calls, so the order of steps is left to
 * the caller.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterBean;
import com.quatatra.etamine.mvp.model.bean.VaLiDataCodeResult;
import com.quatatra.etamine.mvp.model.bean.ValiDataCodeBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scope lets Dagger share one instance within the activity component.
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The sign-up SMS code request reuses RegisterBean, the same type getSaveRegister sends, and
     * its response payload is typed as String.
     */
    @Override
    public Observable<BaseResponse<String>> getSmsCode(RegisterBean registerBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSmsCode(registerBean);
    }

    @Override
    public Observable<BaseResponse> getSaveRegister(RegisterBean saveRegister) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveRegister(saveRegister);
    }

    @Override
    public Observable<BaseResponse<VaLiDataCodeResult>> getVaLiDataCode(ValiDataCodeBean valiDataCodeBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVaLiDataCode(valiDataCodeBean);
    }

    /**
     * Binding a phone returns PwdTokenBean, the same result type the login calls produce.
     */
    @Override
    public Observable<BaseResponse<PwdTokenBean>> bindPhone(BindPhoneBean bindPhoneBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindPhone(bindPhoneBean);
    }

    /**
     * Calls the service method bindPhoneSms with only the phone string, and the result has a raw
     * BaseResponse type.
     */
    @Override
    public Observable<BaseResponse> bindPhoneSmsCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).bindPhoneSms(phone);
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
