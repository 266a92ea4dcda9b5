/*
 * Loads the list of market titles for an activity-scoped screen: the presenter asks the injected
 * model for an observable, runs the request on an IO thread, and shows and hides loading on the
 * view around it. It hands the body to the view only when the response reports success. Stream
 * errors go to the injected RxErrorHandler through ErrorHandleSubscriber, while delivered
 * responses that are not successful go to onFail and showMessage.
 */
package com.quatatra.etamine.market.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.market.contract.MarketActivityContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MarketActivityPresenter extends BasePresenter<MarketActivityContract.Model, MarketActivityContract.View> {
    /**
     * Set by MarketActivityPresenter_MembersInjector after the constructor has run, so it is still
     * null inside the constructor.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    public MarketActivityPresenter(MarketActivityContract.Model model, MarketActivityContract.View rootView) {
        super(model, rootView);
    }

    public void getMarketTitleList() {
        mModel.getMarketTitleList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because the later subscribeOn(mainThread)
                        // decides where doOnSubscribe runs, while the earlier subscribeOn(io)
                        // still decides where the model's request is subscribed.
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MarketTitleBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MarketTitleBean>> listBaseResponse) {

                        // A response can arrive and still be a failure; isSuccess separates the
                        // two, and the failure branch calls onFail first and then shows the text
                        // from getMsg.
                        if (listBaseResponse.isSuccess()) {
                            mRootView.onMarketTitleListResponse(listBaseResponse.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }

                    }
                });
    }


}
