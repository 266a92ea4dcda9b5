/*
 * Implements the address model by handing each call unchanged to the Retrofit service that the
 * repository manager supplies. It adds no caching, mapping or threading, so the presenter decides
 * the schedulers. Each method returns the service's Observable as is, and no request runs until
 * the presenter subscribes.
 */
package com.quatatra.etamine.address;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One instance per activity scope in the Dagger graph.
 */
@ActivityScope
public class AddressActivityModel extends BaseModel implements AddressActivityContract.Model {
    @Inject
    public AddressActivityModel(IRepositoryManager repositoryManager) {
        // The base class stores the manager as mRepositoryManager, which every method below uses.
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<UserAddressBean>>> getAddressList(int pageSize, int pageNum) {
        // Parameters go to the service unchanged; a fresh service lookup happens on each call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAddressList(pageSize, pageNum);
    }

    @Override
    public Observable<BaseResponse<BaseListResponse<AddressBean>>> getProvinceList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getProvinceList();
    }

    @Override
    public Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDictCategoryCode(request);
    }

    @Override
    public Observable<BaseResponse<UserAddressBean>> addAddress(UserAddressBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addAddress(request);
    }

    @Override
    public Observable<BaseResponse<UserAddressBean>> updateAddress(UserAddressBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateAddress(request);
    }

    @Override
    public Observable<BaseResponse> deleteAddress(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteAddress(id);
    }
}
