/*
 * Loads one enterprise's detail by id and passes the body of a successful response to the view
 * through onResult, or shows the response message otherwise. The request runs on the io scheduler,
 * with the loading indicator shown on the main thread at subscription and hidden in doFinally. The
 * subscription is disposed with the view's lifecycle.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseDetailResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EnterpriseDetailPresenter extends BasePresenter<EnterpriseDetailContract.Model, EnterpriseDetailContract.View> {

    /**
     * Set by field injection after construction and used by the subscriber in getEnterPriseDetail.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public EnterpriseDetailPresenter(EnterpriseDetailContract.Model model, EnterpriseDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getEnterPriseDetail(String id) {
        // subscribeOn(io) nearest the source runs the request off the main thread, while the later
        // subscribeOn(mainThread) moves only the doOnSubscribe above it, so showLoading runs on
        // the UI thread.
        mModel.getEnterPriseDetail(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EnterPriseDetailResult>>(errorHandler) {
                    // There is no onError override here: a thrown error reaches only
                    // RxErrorHandler, and the view gets neither onResult nor a message, though
                    // doFinally still hides the loading indicator.
                    @Override
                    public void onNext(BaseResponse<EnterPriseDetailResult> response) {
                        if (response.isSuccess()) {
                            mRootView.onResult(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
