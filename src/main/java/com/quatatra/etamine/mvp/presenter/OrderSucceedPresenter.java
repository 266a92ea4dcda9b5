/*
 * Runs the requests for the order-result screen: fetching one order by id, cancelling it and
 * updating its status. Each method calls the model on the io scheduler, shows a loading indicator
 * while the request runs and delivers the outcome on the Android main thread. The subscription is
 * bound to the view's lifecycle. Only a response whose isSuccess() is true reaches the view's
 * response callbacks; any other response, or a mapped error, only shows a message. errorHandler
 * comes from field injection after construction.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.OrderSucceedContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderSucceedPresenter extends BasePresenter<OrderSucceedContract.Model, OrderSucceedContract.View> {
    /**
     * Package-private so that the factory and members injector in this package can assign it after
     * the constructor has run.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public OrderSucceedPresenter(OrderSucceedContract.Model model, OrderSucceedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Passes the response body, a ConfirmOrderResult, to the view only when isSuccess() is true.
     */
    public void getOrderInfo(String  orderId) {
        // The lower subscribeOn(mainThread) runs showLoading on the main thread, while the upper
        // subscribeOn(io) moves the request itself off it. Because doFinally follows observeOn,
        // hideLoading always runs on the main thread, including when the lifecycle binding
        // disposes the subscription.
        mModel.getOrderInfo(orderId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfirmOrderResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfirmOrderResult> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The RxErrorHandler sees the throwable first. Only a non-null ErrorResult
                        // from ErrorHandler.handle produces a message, and no response callback
                        // fires on this path.
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Reports success through the no-argument response(), with no body passed along.
     */
    public void getOrderCancel(OrderCancelBean bean) {
        mModel.getOrderCancel(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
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

    /**
     * Success reaches the same no-argument response() that getOrderCancel uses, so that callback
     * alone does not show which of the two requests finished.
     */
    public void getUpdateOrderStatus(OrderCancelBean bean) {
        mModel.getUpdateOrderStatus(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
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
