/*
 * Declares the order-success screen contract with the same three Model calls as the order-detail
 * contract: load one order by id, cancel it, or update its status through an OrderCancelBean. The
 * View gets either a ConfirmOrderResult or a response() that takes no arguments.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;

import io.reactivex.Observable;

public interface OrderSucceedContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {


        void response(ConfirmOrderResult result);

        void response();
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        Observable<BaseResponse<ConfirmOrderResult>> getOrderInfo(String orderId);

        Observable<BaseResponse> getOrderCancel(OrderCancelBean cancelBean);

        Observable<BaseResponse> getUpdateOrderStatus(OrderCancelBean cancelBean);

    }
}
