/*
 * Serves the order-success screen with an order lookup plus cancel and status-update requests, all
 * passed through to CommonService via the repository manager held by BaseModel. Each method
 * returns the service's Observable as is, matching OrderDetailModel call for call.
 */
package com.quatatra.etamine.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.mvp.contract.OrderSucceedContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity scoped; Dagger builds it through OrderSucceedModel_Factory.
 */
@ActivityScope
public class OrderSucceedModel extends BaseModel implements OrderSucceedContract.Model {
    @Inject
    public OrderSucceedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<ConfirmOrderResult>> getOrderInfo(String orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderInfo(orderId);
    }

    @Override
    public Observable<BaseResponse> getOrderCancel(OrderCancelBean param) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderCancel(param);
    }

    /**
     * Shares OrderCancelBean with getOrderCancel, so one bean type describes both actions.
     */
    @Override
    public Observable<BaseResponse> getUpdateOrderStatus(OrderCancelBean orderCancelBean) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUpdateOrderStatus(orderCancelBean);
    }
}
