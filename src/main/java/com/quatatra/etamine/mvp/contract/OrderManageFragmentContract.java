/*
 * Declares the order-list tab contract. The Model pages orders by status and sends cancel or
 * status-update requests built from an OrderCancelBean, and the View receives a YSBaseListResponse
 * page, a failure, or a completion callback that takes no arguments.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

public interface OrderManageFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中
    interface View extends IView {
        void onOrderResult(YSBaseListResponse<ConfirmOrderResult> result);

        void onFail();

        void responseUpdate();

        void response();
    }
    //Model层定义接口, 外部只需关心接口
    interface Model extends IModel {

        /**
         * status is a boxed Integer and can be null, unlike the int paging arguments.
         */
        Observable<BaseResponse<YSBaseListResponse<ConfirmOrderResult>>> getOrderList(Integer status, int pageNum, int pageSize);

        Observable<BaseResponse> getOrderCancel(OrderCancelBean cancelBean);

        Observable<BaseResponse> getUpdateOrderStatus(OrderCancelBean cancelBean);
    }
}
