/*
 * Loads a paged inquiry list and deletes an inquiry on behalf of a fragment view. Each method runs
 * its model call on Schedulers.io() and delivers results on the Android main thread. The stream is
 * bound to mRootView's lifecycle, and an ErrorHandleSubscriber sends a successful response to a
 * result callback. A failed response or a thrown error goes to a failure callback plus a message.
 * The injected errorHandler has to be set before either method is called, because each subscriber
 * is built from it.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class InquiryManageFragmentPresenter extends BasePresenter<InquiryManageFragmentContract.Model, InquiryManageFragmentContract.View> {

    /**
     * Filled by field injection after the constructor has run, so it is still null inside the
     * constructor; only the request methods read it, when they build their subscriber.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public InquiryManageFragmentPresenter(InquiryManageFragmentContract.Model model, InquiryManageFragmentContract.View rootView) {
        super(model, rootView);
    }


    /**
     * status is boxed, so a null is passed to the model as is. pageSize and pageNum are forwarded
     * unchanged.
     */
    public void getInquiryList(Integer status, int pageSize, int pageNum) {
        // The first subscribeOn puts the model call on Schedulers.io(). The later
        // subscribeOn(mainThread) only decides where the doOnSubscribe hook runs. observeOn moves
        // onNext and onError back to the main thread, so every mRootView call is made there.
        mModel.getInquiryList(status, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<InquiryResultBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<InquiryResultBean>> response) {
                        // A response that arrives but is not successful takes this branch instead
                        // of onError, so the view gets onFail together with the server's message.
                        if (response.isSuccess()) {
                            mRootView.onOrderResult(response.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands t to the injected RxErrorHandler first. onFail is
                        // then called whether or not ErrorHandler.handle yields a result, and a
                        // message is shown only when it does.
                        super.onError(t);
                        mRootView.onFail();
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void deleteInquiry(String inquiryId) {
        mModel.deleteInquiry(inquiryId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> mRootView.showLoading())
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
                        // Here failDelete and showMessage both depend on ErrorHandler.handle
                        // returning a non-null result.
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.failDelete();
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

}
