/*
 * Presenter for adding an enterprise: it runs three model requests (province list, saving the
 * enterprise form, sending an SMS code) and reports each outcome to the view. Every request is
 * subscribed on the io scheduler, observed on the main thread and bound to the view's lifecycle so
 * it is disposed with the view. A response whose isSuccess() is false shows its own message. A
 * thrown error first goes to the injected RxErrorHandler and then through showError, which shows a
 * message only when ErrorHandler.handle returns a result.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterpriseAddBean;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EnterpriseAddPresenter extends BasePresenter<EnterpriseAddContract.Model, EnterpriseAddContract.View> {
    /**
     * Filled by field injection after construction. Each subscriber below hands it to
     * ErrorHandleSubscriber, so it must be set before any request method is called.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public EnterpriseAddPresenter(EnterpriseAddContract.Model model, EnterpriseAddContract.View rootView) {
        super(model, rootView);
    }

    public void getProvinceList() {
        // Unlike the two requests below, this one has no showLoading or hideLoading, so the view
        // shows no loading indicator while provinces load.
        mModel.getProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<AddressBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<AddressBean>> response) {
                        if (response.isSuccess()) {
                            // Only the body is passed on; the province list inside it is read by
                            // the view.
                            mRootView.onProvinceResult(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the injected RxErrorHandler before
                        // showError turns it into a view message.
                        super.onError(t);
                        showError(t);
                    }
                });
    }

    public void saveEnterPriseAdd(EnterpriseAddBean bean) {
        // The first subscribeOn(io) decides where the request itself runs. The later
        // subscribeOn(mainThread) only affects the doOnSubscribe above it, so showLoading runs on
        // the main thread. doFinally sits before the lifecycle binding, so hideLoading also runs
        // when the view's lifecycle disposes the subscription.
        mModel.saveEnterPriseAdd(bean)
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
                            mRootView.response();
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

    public void getSmsVerification(String smsCode) {
        // Same threading and loading pattern as saveEnterPriseAdd; success calls responseSmsCode
        // instead of response.
        mModel.getSmsVerification(smsCode)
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
                            mRootView.responseSmsCode();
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
     * Shared by all three error paths. When ErrorHandler.handle returns null the error shows
     * nothing to the user beyond what RxErrorHandler already did.
     */
    private void showError(Throwable t) {
        ErrorResult errorResult = ErrorHandler.handle(t);
        if (errorResult != null) {
            mRootView.showMessage(errorResult.getMsg());
        }
    }
}
