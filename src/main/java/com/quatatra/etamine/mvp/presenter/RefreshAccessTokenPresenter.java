/*
 * Sends one access-token renewal request through the model and reports the outcome to the view.
 * The request runs on an IO thread, while the loading indicator and all view callbacks run on the
 * main thread. The stream is tied to the view's lifecycle. Exactly one of response() or onFail()
 * is called for a request that ends with a value or an error. A dispose before that point calls
 * neither.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.RefreshAccessTokenBean;
import com.quatatra.frame.data.bean.PwdTokenBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Renews the access token. Any answer other than success, and any error, ends in onFail().
 */
@ActivityScope
public class RefreshAccessTokenPresenter extends BasePresenter<RefreshAccessTokenContract.Model, RefreshAccessTokenContract.View> {
    /**
     * Set after construction by the factory, not by the constructor, so it is null until injection
     * completes; refreshAccessToken must not run before then.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public RefreshAccessTokenPresenter(RefreshAccessTokenContract.Model model, RefreshAccessTokenContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The caller's isShowLoading flag controls both showLoading and hideLoading, so the indicator
     * is never shown without also being hidden.
     */
    public void refreshAccessToken(RefreshAccessTokenBean bean) {
        // subscribeOn(io) decides where the request runs, because it is the one nearest the
        // source; the later subscribeOn(mainThread) only moves the doOnSubscribe above it onto the
        // main thread.
        mModel.refreshAccessToken(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The flag is read from the bean on subscribe and again in doFinally, so
                    // changing it while the request is running would leave the indicator shown or
                    // hidden wrongly.
                    if (bean.isShowLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally also runs when the lifecycle binding disposes the stream, so the
                    // indicator is hidden even if no result arrives.
                    if (bean.isShowLoading) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PwdTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PwdTokenBean> response) {
                        // A success flag with a null body is treated as a failure, so response()
                        // always gets a non-null token bean.
                        if (response.isSuccess() && response.getBody() != null) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler sees the error first; the view then gets
                        // onFail() for any thrown error, as it does for a non-success answer.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }
}
