/*
 * Issues three credit and payment requests for a fragment's View. Each runs on the IO pool,
 * delivers its results on the main thread and is dropped once the View's lifecycle ends. Unlike
 * the conversation calls, success data is read with getResult and failure text with
 * getResponseInfo().getTips(). Each call pairs its success callback with a failure callback
 * (onFailFinance, onFailOrder or onFailOnline). The View receives that failure callback on both an
 * unsuccessful response and a thrown error, so it can reset its state either way.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.CreditApplyContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CreditApplyBean;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlRequest;
import com.quatatra.etamine.mvp.model.bean.PingAnPayUrlResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per fragment scope; errorHandler is set after construction, so it is null in the
 * constructor.
 */
@FragmentScope
public class CreditApplyPresenter extends BasePresenter<CreditApplyContract.Model, CreditApplyContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public CreditApplyPresenter(CreditApplyContract.Model model, CreditApplyContract.View rootView) {
        super(model, rootView);
    }

    public void getCreditApply(String orgCode, CreditApplyBean bean) {
        // Shows loading on subscribe and hides it in doFinally, which runs after success, error or
        // disposal.
        mModel.getCreditApply(orgCode, bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CreditApplyResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CreditApplyResult> o) {
                        if (o.isSuccess()) {
                            mRootView.response(o.getResult());
                        } else {
                            // A false isSuccess shows the tips text and then calls onFailFinance,
                            // the same callback that a thrown error reaches.
                            mRootView.showMessage(o.getResponseInfo().getTips());
                            mRootView.onFailFinance();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calls super first so errorHandler still handles the throwable, then
                        // tells the View the application failed.
                        super.onError(t);
                        mRootView.onFailFinance();
                    }
                });
    }

    /**
     * Fetches one page of results for the given codes with no loading indicator; pageNo and
     * pageSize are passed to the Model unchanged.
     */
    public void listReceivePaymentResult(String orgCode, String businessesCode, int pageNo, int pageSize) {
        mModel.listReceivePaymentResult(orgCode,businessesCode,pageNo,pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<OrderListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<OrderListBean>> o) {
                        if (o.isSuccess()) {
                            mRootView.responseOrder(o.getResult());
                        } else {
                            // An unsuccessful response shows no message; only onFailOrder tells
                            // the View.
                            mRootView.onFailOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is not called, so errorHandler never receives this
                        // throwable and the View gets only onFailOrder.
                        mRootView.onFailOrder();
                    }
                });
    }

    /**
     * Requests a payment URL under the loading indicator. On failure, both an unsuccessful
     * response and a thrown error end in onFailOnline, the latter after errorHandler has handled
     * it.
     */
    public void getPinganPayUrl(String orgCode, PingAnPayUrlRequest bean) {
        mModel.getPinganPayUrl(orgCode,bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PingAnPayUrlResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PingAnPayUrlResult> o) {
                        if (o.isSuccess()) {
                            mRootView.responseOnlinePay(o.getResult());
                        } else {
                            mRootView.showMessage(o.getResponseInfo().getTips());
                            mRootView.onFailOnline();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailOnline();
                    }
                });
    }
}
