/*
 * Asks the model to send an SMS code to a mobile number and reports the outcome to the login view.
 * A successful answer's body goes to responseSmsCode, and a refused answer or a thrown error is
 * shown as a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.LoginMobileContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Sends the SMS login code; the body of the answer is the grant code.
 */
@FragmentScope
public class LoginMobilePresenter extends BasePresenter<LoginMobileContract.Model, LoginMobileContract.View> {
    /**
     * getSmsCode hands this to each subscriber it creates, so it must be injected before the first
     * request.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public LoginMobilePresenter(LoginMobileContract.Model model, LoginMobileContract.View rootView) {
        super(model, rootView);
    }

    public void getSmsCode(String mobile) {
        // The later subscribeOn(mainThread) only sets the thread for doOnSubscribe, so showLoading
        // runs on the main thread while the request itself runs on io. doFinally calls hideLoading
        // once the stream completes, fails or is disposed, so the indicator is cleared on every
        // path.
        mModel.getSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mRootView.responseSmsCode(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent call lets the injected RxErrorHandler process the error
                        // first. The text shown then comes from ErrorHandler.handle, and nothing
                        // is shown when it returns null.
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
