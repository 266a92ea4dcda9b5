/*
 * Loads the banner list for a key and reports it to the view. getBannerList runs the model's
 * request on the io scheduler, delivers the result on the main thread and binds the subscription
 * to the view's lifecycle, so it is disposed with the view. A successful response passes its body
 * to responseBanner; a failed response or a thrown error ends in onBannerFail.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BannerPresenter  extends BasePresenter<BannerContract.Model, BannerContract.View> {

    /**
     * Set by field injection after construction. getBannerList passes it to each subscriber, so it
     * must be injected before the first call.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public BannerPresenter(BannerContract.Model model, BannerContract.View rootView) {
        super(model, rootView);
    }

    public void getBannerList(String key) {

        mModel.getBannerList(key)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BannerListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BannerListBean>> bean) {

                        if (bean.isSuccess()){
                            mRootView.responseBanner(bean.getBody());
                        }else{
                            mRootView.showMessage(bean.getMsg());
                            mRootView.onBannerFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parent onError first passes the error to errorHandler, and only then
                        // is the view told that the load failed.
                        super.onError(e);
                        mRootView.onBannerFail();
                    }
                });
    }
}
