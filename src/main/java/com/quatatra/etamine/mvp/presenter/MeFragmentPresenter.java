/*
 * Backs the profile fragment with three requests: customer-centre info, a finance-platform token
 * and the business user info. Each uses the same chain as the login presenter: source on IO,
 * delivery on the main thread, lifecycle binding and the shared error handler. Their doOnSubscribe
 * and doFinally hooks are empty, so no loading indicator is shown. Only the customer-centre call
 * adds its own message on transport errors.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.MeFragmentContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.etamine.utils.ErrorHandler;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MeFragmentPresenter extends BasePresenter<MeFragmentContract.Model, MeFragmentContract.View> {
    /**
     * Set by field injection after the constructor runs; each subscriber here is built from it.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * BasePresenter stores the model and view; the error handler arrives separately afterwards.
     */
    @Inject
    public MeFragmentPresenter(MeFragmentContract.Model model, MeFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Success passes getBody to CustomerCenterInfo; a non-success reply shows its message. On a
     * transport error the shared handler runs first, then the parsed message is shown if
     * ErrorHandler.handle returns one.
     */
    public void getCustomerCenterInfo(LoginRequestBean bean) {
        // Both subscribeOn calls still apply: the source runs on IO while the subscription starts
        // on the main thread.
        mModel.getCustomerCenterInfo(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LibUserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LibUserInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.CustomerCenterInfo(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorBody = ErrorHandler.handle(t);
                        if (errorBody != null) {
                            mRootView.showMessage(errorBody.getMsg());
                        }
                    }
                });
    }


    /**
     * Requests a wallet token for the given organisation code. Success shows the server message
     * and then passes getResult to walletToken; failure calls onFail and shows the tips from
     * getResponseInfo instead of getMsg.
     */
    public void getFinancePlatformToken(String orgCode, MeWalletTokenRequest walletTokenRequest) {
        mModel.getFinancePlatformToken(orgCode, walletTokenRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MeWalletTokenResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MeWalletTokenResult> response) {

                        if (response.isSuccess()) {
							// The server message is shown even on success, before the token
							// reaches the view.
							mRootView.showMessage(response.getMsg());
                            mRootView.walletToken(response.getResult());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(response.getResponseInfo().getTips());
                        }
                    }
                });
    }

    /**
     * Same as the login presenter's getUserInfo but with no loading feedback: success passes
     * getResult to userInfo, any non-success reply calls userInfoFail, and transport errors reach
     * only the shared handler.
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBusinessBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBusinessBean> response) {
                        if (response.isSuccess()) {
                            mRootView.userInfo(response.getResult());
                        } else {
                            mRootView.userInfoFail();
                        }
                    }
                });
    }

}
