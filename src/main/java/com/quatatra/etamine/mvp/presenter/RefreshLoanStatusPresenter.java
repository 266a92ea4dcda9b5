/*
 * Sends one loan-status refresh request through the model and reports it to the view. The request
 * runs on an IO thread. The loading indicator and callbacks run on the main thread, and the stream
 * is bound to the view's lifecycle. On success the view gets response(). A failed answer shows the
 * server's tip text, if one is present. A thrown error goes only to the shared error handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.RefreshLoanStatusResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Asks the finance service to refresh the loan status after a repayment.
 */
@ActivityScope
public class RefreshLoanStatusPresenter extends BasePresenter<RefreshLoanStatusContract.Model, RefreshLoanStatusContract.View> {
    /**
     * Filled by the factory after construction; it stays null until then.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public RefreshLoanStatusPresenter(RefreshLoanStatusContract.Model model, RefreshLoanStatusContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Unlike some other presenters here, the loading indicator is always shown and is hidden in
     * doFinally on success, error or dispose.
     */
    public void refreshLoanStatus(RefreshLoanStatusResult bean) {
        mModel.refreshLoanStatus(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        // The raw BaseResponse type is used because only the status and the
                        // response info are read, never the body.
                        if (o.isSuccess()) {
                            mRootView.response();
                        } else if (o.getResponseInfo() != null) {
                            mRootView.showMessage(o.getResponseInfo().getTips());
                        }
                    }
                });
    }
}
