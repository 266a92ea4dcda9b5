/*
 * Backs the order confirmation screen. It loads the default address and a product's details, asks
 * the server to calculate a discount, and submits either a normal order or an inquiry order.
 * Requests run on an IO thread with results on the main thread, bound to the view's lifecycle, and
 * only the two submissions show a loading indicator. The address, product and saved-order results
 * each go to an overload of the view's response(), chosen by the body type. Thrown errors pass to
 * the shared RxErrorHandler and then to showError for a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.OrderCommitBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.Model, ConfirmOrderContract.View> {
    /**
     * Injected after the constructor runs, so it is unset during construction.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ConfirmOrderPresenter(ConfirmOrderContract.Model model, ConfirmOrderContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the default address without a loading indicator; the OrderAddressResult body goes to
     * the matching response() overload.
     */
    public void getAddressDefault() {
        mModel.getAddressDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderAddressResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderAddressResult> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showError(t);
                    }
                });
    }

    /**
     * Loads the product with this id; because getBody() is a ProductBean here, the call resolves
     * to the ProductBean overload of response().
     */
    public void getProductDetail(String productId) {
        mModel.getProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ProductBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ProductBean> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showError(t);
                    }
                });
    }

    /**
     * Asks the server to price the order in bean. Success hands the ConfirmOrderResult to
     * responseCalculate, while a server-side failure or a thrown error first calls failCalculate
     * and then shows a message. No loading indicator is shown.
     */
    public void calculateDiscount(OrderCommitBean bean) {
        mModel.calculateDiscount(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfirmOrderResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ConfirmOrderResult> response) {
                        if (response.isSuccess()) {
                            mRootView.responseCalculate(response.getBody());
                        } else {
                            mRootView.failCalculate();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failCalculate();
                        showError(t);
                    }
                });
    }

    /**
     * Submits a regular order and shares all subscription and result handling with
     * getSaveInquiryOrderCommit through saveOrder.
     */
    public void getSaveOrder(OrderCommitBean bean) {
        saveOrder(mModel.getSaveOrder(bean));
    }

    /**
     * Submits the order as an inquiry order; only the model call differs from getSaveOrder.
     */
    public void getSaveInquiryOrderCommit(OrderCommitBean bean) {
        saveOrder(mModel.getSaveInquiryOrderCommit(bean));
    }

    /**
     * Subscribes to either submission. The request runs on IO, and showLoading runs on the main
     * thread because its doOnSubscribe sits below the mainThread subscribeOn. doFinally hides
     * loading after success, error or disposal. A successful body goes to the ConfirmOrderResult
     * overload of response(); unlike calculateDiscount, failures call no fail callback.
     */
    private void saveOrder(Observable<BaseResponse<ConfirmOrderResult>> observable) {
        observable.subscribeOn(Schedulers.io())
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
                        // Calling super first lets RxErrorHandler process the error before this
                        // screen's message appears.
                        super.onError(t);
                        showError(t);
                    }
                });
    }

    /**
     * Shows ErrorHandler's message for a thrown error; a null result leaves the screen without a
     * message.
     */
    private void showError(Throwable t) {
        ErrorResult errorResult = ErrorHandler.handle(t);
        if (errorResult != null) {
            mRootView.showMessage(errorResult.getMsg());
        }
    }
}
