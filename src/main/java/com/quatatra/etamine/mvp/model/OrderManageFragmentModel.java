package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class OrderManageFragmentModel extends BaseModel implements OrderManageFragmentContract.Model {
    @Inject
    public OrderManageFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The argument order changes here. This method takes pageNum before pageSize, but it passes
     * pageSize before pageNum to the service. Callers must follow this method's order, not the
     * service's. status is a nullable Integer and is forwarded as given.
     */
    @Override
    public Observable<BaseResponse<YSBaseListResponse<ConfirmOrderResult>>> getOrderList(Integer status, int pageNum, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderList(status, pageSize, pageNum);
    }

    /**
     * Same request and response types as the cancel call in OrderDetailModel.
     */
    @Override
    public Observable<BaseResponse> getOrderCancel(OrderCancelBean param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderCancel(param);
    }

    @Override
    public Observable<BaseResponse> getUpdateOrderStatus(OrderCancelBean orderCancelBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUpdateOrderStatus(orderCancelBean);
    }
}
