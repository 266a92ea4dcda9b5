/*
 * Serves a fragment's inquiry management list with two remote calls on CommonService: a list fetch
 * filtered by status and a delete by id. Both obtain the service from the repository manager and
 * return its Observable unchanged, keeping no state between calls.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class InquiryManageFragmentModel extends BaseModel implements InquiryManageFragmentContract.Model {
    @Inject
    public InquiryManageFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<InquiryResultBean>>> getInquiryList(Integer status, int pageSize, int pageNum) {
        // The arguments go to the service in the order status, pageSize, then pageNum. status is a
        // boxed Integer, so a null status passes through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getInquiryList(status, pageSize, pageNum);
    }

    @Override
    public Observable<BaseResponse> deleteInquiry(String rfqId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).deleteInquiry(rfqId);
    }
}
