/*
 * Passes login, update-check and user-profile requests straight to CommonService and returns the
 * service's Observable without change. Each method fetches CommonService from the repository
 * manager held by BaseModel and forwards its arguments untouched. Three methods give PwdTokenBean,
 * so password, SMS and third-party login all end in the same result type. The other calls fetch
 * update data, customer center info, user info or third-party user info.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.LoginContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LoginBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ThirdLoginBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.ThirdUserInfo;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped to the activity component, so Dagger reuses one instance inside it.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).geCheckUpdate(param);
    }

    /**
     * Returns the same PwdTokenBean type as getSmsLogin and getThirdLogin, letting one handler
     * take the result of any login path.
     */
    @Override
    public Observable<BaseResponse<PwdTokenBean>> getLogin(LoginBean param) {
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getLogin(param);
    }

    @Override
    public Observable<BaseResponse<PwdTokenBean>> getSmsLogin(LoginBean loginBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSmsLogin(loginBean);
    }

    @Override
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean customerCenterInfo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerCenterInfo(customerCenterInfo);
    }


    @Override
    public Observable<BaseResponse<UserInfoBusinessBean>> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo();
    }

    /**
     * The access token goes to the service as given; the WeChat and Alipay lookups both yield
     * ThirdUserInfo.
     */
    @Override
    public Observable<BaseResponse<ThirdUserInfo>> getWechatUserInfo(String accessToken) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWechatUserInfo(accessToken);
    }

    @Override
    public Observable<BaseResponse<ThirdUserInfo>> getAlipayUserInfo(String accessToken) {
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getAliPayUserInfo(accessToken);
    }

    /**
     * The service method is named thirdLogin; the bean is forwarded unchanged.
     */
    @Override
    public Observable<BaseResponse<PwdTokenBean>> getThirdLogin(ThirdLoginBean bean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).thirdLogin(bean);
    }
}
