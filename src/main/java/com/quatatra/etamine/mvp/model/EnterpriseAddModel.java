/*
 * Groups three remote calls used when adding an enterprise: loading the region list, saving the
 * enterprise form and verifying an SMS code. Each call obtains CommonService from the repository
 * manager and returns its Observable unchanged, and the model keeps no state.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterpriseAddBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EnterpriseAddModel extends BaseModel implements EnterpriseAddContract.Model {
    @Inject
    public EnterpriseAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<BaseListResponse<AddressBean>>> getProvinceList() {
        // 获取省市区
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProvinceList();
    }

    /**
     * The EnterpriseAddBean is passed whole, and nothing here validates its fields before sending.
     */
    @Override
    public Observable<BaseResponse> saveEnterPriseAdd(EnterpriseAddBean enterpriseAddBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).saveEnterPriseAdd(enterpriseAddBean);
    }

    /**
     * Only the SMS code string is sent; this call passes no mobile number or enterprise data
     * alongside it.
     */
    @Override
    public Observable<BaseResponse> getSmsVerification(String smsCode) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSmsVerification(smsCode);
    }
}
