/*
 * Runs two model requests, getCustomerCenterInfo and saveUserInfo, and reports each outcome to the
 * view. Both build the same pipeline: the request subscribes on the IO scheduler, showLoading runs
 * on the main thread when the subscription starts, results are observed on the main thread,
 * hideLoading runs when the stream ends, and the subscription is bound to the view's lifecycle.
 * Stream errors go to the injected RxErrorHandler, while a reply that reports failure shows its
 * message and then calls a failure callback specific to each method.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoCommitBean;
import com.quatatra.etamine.mvp.model.bean.UserInfoResultBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {
    /**
     * UserInfoPresenter_Factory sets this after the constructor returns, so it is still null
     * inside the constructor; both subscribers below read it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView) {
        super(model, rootView);
    }

    //个人信息
    public void getCustomerCenterInfo(LoginRequestBean bean) {
        // The earlier subscribeOn(io) decides where the request runs; the later
        // subscribeOn(mainThread) only affects the doOnSubscribe above it, which keeps showLoading
        // on the main thread.
        mModel.getCustomerCenterInfo(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LibUserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LibUserInfoBean> response) {
                        // onFail is reached only when a reply arrives with isSuccess() false; an
                        // error signal in the stream goes to errorHandler, and neither
                        // CustomerCenterInfo nor onFail is called.
                        if (response.isSuccess()) {
                            mRootView.CustomerCenterInfo(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    //保存个人信息
    public void saveUserInfo(UserInfoCommitBean bean) {
        mModel.saveUserInfo(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoResultBean> response) {
                        // The same split applies here: saveFail follows only an unsuccessful
                        // reply, never a stream error.
                        if (response.isSuccess()) {
                            mRootView.saveResponse(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.saveFail();
                        }
                    }
                });
    }
}
