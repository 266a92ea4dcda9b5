/*
 * Reads one order's details and sends cancel or status-change requests, each forwarded to
 * CommonService with its Observable returned unchanged. The same three calls appear in
 * OrderSucceedModel.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.OrderDetailContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * orderId goes to the service as given, and the answer is typed as ConfirmOrderResult.
     */
    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getOrderInfo(String orderId) {
        return  mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderInfo(orderId);
    }

    /**
     * Cancel and status update both take an OrderCancelBean and return a raw BaseResponse with no
     * declared payload type.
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
