/*
 * Groups three requests: a credit application, a payment URL request, and a paged list of
 * received-payment results. Each model call takes an orgCode first. Each result has its own
 * success and failure callback on the view, so the outcome of one request is reported apart from
 * the others.
 */
package com.quatatra.etamine.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlRequest;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlResult;

import io.reactivex.Observable;

public interface CreditApplyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void response(CreditApplyResult result);

        /**
         * Takes the BaseListResponse that sits inside listReceivePaymentResult's BaseResponse, so
         * the caller unwraps it before calling.
         */
        void responseOrder(BaseListResponse<OrderListBean> orderListBeanBaseListResponse);

        void responseOnlinePay(PingAnPayUrlResult pingAnPayUrlResult);

        void onFailFinance();
        void onFailOrder();
        void onFailOnline();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The orgCode is passed in on each call rather than held by the model.
         */
        Observable<BaseResponse<CreditApplyResult>> getCreditApply(String orgCode,CreditApplyBean request);

        /**
         * Uses the same orgCode-first argument order as getCreditApply.
         */
        Observable<BaseResponse<PingAnPayUrlResult>> getPinganPayUrl(String orgCode,PingAnPayUrlRequest request);

        /**
         * pageNo and pageSize are adjacent ints, so swapping them still compiles.
         */
        Observable<BaseResponse<BaseListResponse<OrderListBean>>> listReceivePaymentResult(String orgCode,String businessesCode,int pageNo,int pageSize);

    }
}
