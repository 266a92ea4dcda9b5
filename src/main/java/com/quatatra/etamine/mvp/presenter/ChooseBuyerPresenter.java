/*
 * Fetches the enterprise visa list for ChooseBuyerContract's view. getEnterPriseVisaList sends the
 * given parameter bean through the model, shows loading when the subscription starts, hides it
 * when the stream ends and binds the subscription to the view's lifecycle. On success the list
 * body goes to response; a failed response or an error ends in onFail.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChooseBuyerPresenter extends BasePresenter<ChooseBuyerContract.Model, ChooseBuyerContract.View> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    public ChooseBuyerPresenter(ChooseBuyerContract.Model model, ChooseBuyerContract.View rootView) {
        super(model, rootView);
    }

    public void getEnterPriseVisaList(EnterPriseVisaListBean param){
        mModel.getEnterPriseVisaList(param)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        }else {
                            // Here the view is told of the failure before the server message is
                            // shown.
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }
}
