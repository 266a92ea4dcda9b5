/*
 * Runs the settings screen's update check and logout requests. Each method sends its model request
 * on an IO thread, shows and hides the loading indicator on the main thread, and is disposed with
 * the view's lifecycle. A success calls an overloaded response() on the view. A failed answer
 * shows the server's msg text. Thrown errors go only to the injected error handler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.SettingContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {
    /**
     * Set by the factory after construction; both request methods pass it to their subscribers.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    //版本更新
    public void geCheckUpdate(CheckUpdateBean infoBean) {
        // doFinally hides the indicator on success, error or a lifecycle dispose, so it is never
        // left showing.
        mModel.geCheckUpdate(infoBean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckUpdateResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateResult> response) {
                        if (response.isSuccess()) {
                            // Reads getResult() and forwards it without a null check; the update
                            // decision is left to the view.
                            mRootView.response(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    //退出登录
    public void getLogout(LogoutBean bean) {
        // The logout answer's body is not read; only its success flag is used.
        mModel.getLogout(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // The no-argument response() tells the view that logout succeeded; any
                            // local cleanup after that is up to the view.
                            mRootView.response();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
