/*
 * Runs the order-management fragment's three requests: listing orders, cancelling an order and
 * updating an order's status. Each method sends its request through the model, runs it on the io
 * scheduler and delivers the result on the Android main thread. The subscription is bound to the
 * view's lifecycle, and errors go first to the injected RxErrorHandler. A response counts only
 * when isSuccess() is true; otherwise its msg is shown to the view. errorHandler is set by field
 * injection after the constructor returns, so no request may start before injection has finished.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.OrderCancelBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class OrderManageFragmentPresenter extends BasePresenter<OrderManageFragmentContract.Model, OrderManageFragmentContract.View> {
    /**
     * Left package-private because the members injector in this package assigns it directly; it is
     * null between construction and injection.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public OrderManageFragmentPresenter(OrderManageFragmentContract.Model model, OrderManageFragmentContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Loads one page of orders filtered by orderStatus and shows no loading indicator. Both a
     * non-success response and a thrown error call onFail() on the view before any message is
     * shown.
     */
    public void getOrderList(Integer orderStatus, int pageSize, int pageNum) {

        // The model receives pageNum before pageSize, the reverse of this method's own parameter
        // order.
        mModel.getOrderList(orderStatus,pageNum,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ConfirmOrderResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ConfirmOrderResult>> response) {
                        if (response.isSuccess()) {
                            mRootView.onOrderResult(response.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the RxErrorHandler first.
                        // ErrorHandler.handle then turns it into an ErrorResult whose msg is
                        // shown. When it returns null no message appears, but onFail() has already
                        // run.
                        super.onError(t);
                        mRootView.onFail();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    public void getOrderCancel(OrderCancelBean bean) {
        // With two subscribeOn calls, the lower one (mainThread) takes effect first as the
        // subscription travels upward, so showLoading runs on the main thread. The upper one (io)
        // then moves the source's subscription, and with it the request, onto the io scheduler.
        // doFinally comes after observeOn, so hideLoading runs on the main thread after success,
        // error or disposal.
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
                            // On success the view is only told that the cancel worked; this
                            // presenter does not reload the order list.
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
                            // Uses responseUpdate() rather than response(), so the view can tell a
                            // status update apart from a cancel.
                            mRootView.responseUpdate();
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
