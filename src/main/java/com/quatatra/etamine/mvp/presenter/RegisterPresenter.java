/*
 * Runs the registration screen's network calls. These are SMS and picture codes, sign-up, phone
 * binding for third-party accounts, and loading customer and user data. Every method builds the
 * same stream: the model's request runs on an IO thread, showLoading runs on subscribe and
 * hideLoading runs in doFinally, both on the main thread, and the stream ends with the view's
 * lifecycle. Successes go to a method-specific view callback. Most failed answers show the
 * server's msg text. Only bindPhone and getCustomerCenterInfo also turn thrown errors into
 * messages, and only getCustomerCenterInfo reports failure through onFail().
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.BindPhoneBean;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterBean;
import com.quatatra.etamine.mvp.model.bean.VaLiDataCodeResult;
import com.quatatra.etamine.mvp.model.bean.ValiDataCodeBean;
import com.quatatra.etamine.utils.ErrorHandler;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.util.MemberUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Injected after construction by the factory, so it is null until then; every method passes it
     * to its subscriber.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    //注册短信验证码
    public void getSmsCode(RegisterBean bean) {
        // The same onSmsCodeSuccess callback is used by bindPhoneSmsCode, so the view cannot tell
        // from it alone which request succeeded.
        mModel.getSmsCode(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A failed answer only shows its msg; thrown errors go only to the shared
                        // error handler.
                        if (response.isSuccess()) {
                            mRootView.onSmsCodeSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    //注册
    public void getSaveRegister(RegisterBean bean) {
        // The body of the answer is never read; only its success flag picks between response() and
        // a message.
        mModel.getSaveRegister(bean)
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
                });
    }

    //图形验证码
    public void getVaLiDataCode(ValiDataCodeBean bean) {
        // The body is passed on without a null check, so the view may receive null even on
        // success.
        mModel.getVaLiDataCode(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VaLiDataCodeResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VaLiDataCodeResult> response) {
                        if (response.isSuccess()) {
                            mRootView.responseVaLiDataCode(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    //第三方账号绑定手机号
    public void bindPhone(BindPhoneBean bean) {
        // On success the token bean from the body goes to onBindSuccess, again without a null
        // check.
        mModel.bindPhone(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PwdTokenBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PwdTokenBean> response) {
                        if (response.isSuccess()) {
                            mRootView.onBindSuccess(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // ErrorHandler.handle tries to turn the throwable into a server error
                        // result; when it returns null, no message is shown and only the shared
                        // handler has dealt with the error.
                        ErrorResult errorBody = ErrorHandler.handle(t);
                        if (errorBody != null) {
                            mRootView.showMessage(errorBody.getMsg());
                        }
                    }
                });
    }

    //绑定手机号短信验证码
    public void bindPhoneSmsCode(String phone) {
        // Takes the raw phone string and sends it to the model as it is.
        mModel.bindPhoneSmsCode(phone)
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
                            mRootView.onSmsCodeSuccess();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Both the failed-answer path and the error path call onFail() before any message, so the view
     * can reset its state even when no message follows.
     */
    public void getCustomerCenterInfo(LoginRequestBean bean) {
        mModel.getCustomerCenterInfo(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LibUserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LibUserInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // onFail() runs whether or not the error can be parsed into a message.
                        mRootView.onFail();
                        ErrorResult errorBody = ErrorHandler.handle(t);
                        if (errorBody != null) {
                            mRootView.showMessage(errorBody.getMsg());
                        }
                    }
                });
    }

    //金融用户信息，View 没有对应回调，这里直接保存
    public void getUserInfo() {
        // Reads getResult() rather than getBody(), which the other methods here use; a failed
        // answer or thrown error leaves the stored user data unchanged.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBusinessBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBusinessBean> response) {
                        if (response.isSuccess()) {
                            // Saves the result on the main thread through MemberUtils, so anything
                            // reading it later sees the value from the last successful call.
                            MemberUtils.saveUserInfoBusiness(response.getResult());
                        }
                    }
                });
    }

}
