/*
 * Runs two requests for the screen, each with a loading indicator: getOcrCredit sends an OCR
 * request bean and passes the resulting CorpCertResultBean to the view, and getSubmitOcrCredit
 * sends the submission bean and signals success through submitOcrResult. Failure text comes from
 * getResponseInfo().getTips() rather than a plain message. Thrown errors are left to the injected
 * RxErrorHandler, with no callback to the view, though doFinally still hides the loader.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CorpCertResultBean;
import com.quatatra.etamine.mvp.model.bean.OcrCreditRequestBean;
import com.quatatra.etamine.mvp.model.bean.SubmitOcrCreditBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * OCR of the uploaded licence / ID card, and submission of the credit application.
 */
@ActivityScope
public class FinanceRegisterPresenter extends BasePresenter<FinanceRegisterContract.Model, FinanceRegisterContract.View> {
    /**
     * Injected after the constructor and passed to both ErrorHandleSubscriber instances below.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public FinanceRegisterPresenter(FinanceRegisterContract.Model model, FinanceRegisterContract.View rootView) {
        super(model, rootView);
    }

    public void getOcrCredit(OcrCreditRequestBean bean) {
        // The first subscribeOn(io) runs the request in the background, and the second only makes
        // showLoading in doOnSubscribe run on the main thread. doFinally is placed before the
        // lifecycle binding, so disposal also hides the loader.
        mModel.getOcrCredit(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CorpCertResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CorpCertResultBean> o) {
                        // Success alone is not enough: a successful response with a null result
                        // falls through to the else-if and is treated like a failure.
                        if (o.isSuccess() && o.getResult() != null) {
                            mRootView.response(o.getResult());
                        } else if (o.getResponseInfo() != null) {
                            mRootView.showMessage(o.getResponseInfo().getTips());
                        }
                    }
                });
    }

    public void getSubmitOcrCredit(SubmitOcrCreditBean bean) {
        mModel.getSubmitOcrCredit(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        if (o.isSuccess()) {
                            // Carries no data; the view is only told that the submission
                            // succeeded.
                            mRootView.submitOcrResult();
                        } else if (o.getResponseInfo() != null) {
                            mRootView.showMessage(o.getResponseInfo().getTips());
                        }
                    }
                });
    }
}
