/*
 * Drives an order detail screen with three requests: loading an order by id, cancelling an order,
 * and changing an order's status. The two bean-based calls take an OrderCancelBean. Each chain
 * runs the request on the io scheduler, shows a loading indicator on the main thread while it
 * runs, and delivers the result on the main thread. It is disposed with the view's lifecycle. A
 * failed response shows its server message, and a thrown error goes to RxErrorHandler and then, if
 * ErrorHandler.handle yields a result, shows that message. No failure callback reaches the view,
 * so messages are its only sign of failure.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.OrderDetailContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    /**
     * Set by field injection after construction; every subscriber in this class is built with it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }


    public void getOrderInfo(String orderId) {
        // Shows loading on the main thread, because the later subscribeOn(mainThread) governs
        // doOnSubscribe, while the first subscribeOn keeps the request on io. doFinally hides the
        // indicator after success, error or disposal.
        mModel.getOrderInfo(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfirmOrderResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfirmOrderResult> response) {
                        if (response.isSuccess()) {
                            // The body is passed on as is, with no null check.
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A null ErrorHandler.handle result means no message is shown for this
                        // error.
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }


    //取消订单
    public void getOrderCancel(OrderCancelBean bean) {
        // Both cancelling and status updates send an OrderCancelBean, but to different model
        // methods.
        mModel.getOrderCancel(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The no-argument response() is shared with getUpdateOrderStatus, so
                            // the call alone does not tell the view which operation finished.
                            mRootView.response();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }


    //修改订单状态
    public void getUpdateOrderStatus(OrderCancelBean bean) {
        // Same chain and handling as getOrderCancel; only the model call differs, and success
        // again ends in the no-argument response().
        mModel.getUpdateOrderStatus(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.response();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
