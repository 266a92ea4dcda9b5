/*
 * Sends the model's getDictCategoryCode request for a given bean and reports the result to the
 * view. The view's loading indicator is shown when the request starts and hidden when it ends,
 * results arrive on the main thread, and stream errors are routed to the injected RxErrorHandler
 * rather than to the view's own callbacks.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    //数据字典：身份/兴趣
    public void getDictCategoryCode(DictCategoryCodeBeanNew bean) {
        // The first subscribeOn, being nearest the source, puts the request on the IO scheduler;
        // the second one only moves the doOnSubscribe above it, so showLoading runs on the main
        // thread. doFinally hides the indicator on completion, error or disposal.
        mModel.getDictCategoryCode(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DictCategoryCodeResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<DictCategoryCodeResult> response) {
                        // A reply with isSuccess() false only shows its message; response() is not
                        // called and the view receives no separate failure callback.
                        if (response.isSuccess()) {
                            mRootView.response(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

}
