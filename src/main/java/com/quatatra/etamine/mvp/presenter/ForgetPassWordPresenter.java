/*
 * Handles the verification-code requests of the password-reset screen: each method runs a model
 * request on the IO scheduler, shows the loading indicator from subscription until the stream
 * ends, and reports the reply to the view on the main thread. A successful reply triggers a
 * different view callback per method, response for SmsCode and responseSend for sendSmsCode, while
 * a refused reply shows the server message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.SmsCodeRequestBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ForgetPassWordPresenter extends BasePresenter<ForgetPassWordContract.Model, ForgetPassWordContract.View> {
    /**
     * Set by field injection after construction and passed to each subscriber.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ForgetPassWordPresenter(ForgetPassWordContract.Model model, ForgetPassWordContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Sends bean to the model's getSmsCode; the reply uses the raw BaseResponse type, so only
     * isSuccess and getMsg are read and no body is inspected.
     */
    public void SmsCode(SmsCodeRequestBean bean) {
        mModel.getSmsCode(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    // No onError override here, so thrown errors go only to RxErrorHandler and
                    // this method shows no message for them.
                    @Override
                    public void onNext(BaseResponse loginBaseResponse) {
                        if (loginBaseResponse.isSuccess()) {
                            mRootView.response();
                        }else {
                            mRootView.showMessage(loginBaseResponse.getMsg());
                        }
                    }
                });
    }

    //用户修改新密码时，发送的验证码
    public void sendSmsCode(String phoneNumber) {
        // Requests a code for phoneNumber; the String body of the reply is ignored and only
        // success or the message reaches the view.
        mModel.getSendSmsCode(phoneNumber)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.responseSend();
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                });
    }

}
