/*
 * Presenter for one inquiry identified by rfqId: it loads the inquiry's detail and can delete the
 * inquiry, reporting each result to the view. Both requests run on the io scheduler with a loading
 * indicator shown on the main thread and hidden in doFinally, and both are disposed with the
 * view's lifecycle. Every failure path, whether a failed response or a thrown error, first calls
 * the matching fail callback on the view and then shows a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.InquiryDetailContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class InquiryDetailPresenter extends BasePresenter<InquiryDetailContract.Model, InquiryDetailContract.View> {
    /**
     * Injected after the constructor; both subscribers pass it to ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public InquiryDetailPresenter(InquiryDetailContract.Model model, InquiryDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getInquiryDetail(String rfqId) {
        // The first subscribeOn(io) places the request on a background thread, and the later
        // subscribeOn(mainThread) moves only the doOnSubscribe above it, so showLoading runs on
        // the UI thread.
        mModel.getInquiryDetail(rfqId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InquiryResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<InquiryResultBean> response) {
                        if (response.isSuccess()) {
                            mRootView.responseDetail(response.getBody());
                        } else {
                            // failDetail comes before the message so the view can update its state
                            // whether or not the message text is empty.
                            mRootView.failDetail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError gives the error to RxErrorHandler first; the view is then
                        // told of the failure even if ErrorHandler.handle returns null and no
                        // message follows.
                        super.onError(t);
                        mRootView.failDetail();
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void deleteInquiry(String rfqId) {
        // Same threading, loading and lifecycle pattern as getInquiryDetail; success calls
        // responseDelete with no data.
        mModel.deleteInquiry(rfqId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.responseDelete();
                        } else {
                            mRootView.failDelete();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Called before the null check, so a failed delete always reaches the view
                        // even when no readable message exists.
                        mRootView.failDelete();
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
}
