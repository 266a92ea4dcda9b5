/*
 * Fetches index quotes for MarketIndexFragment and sends the outcome back to the view.
 * getMarketIndex runs the model's request on the io scheduler, delivers the result on the main
 * thread and ties the subscription to the view's lifecycle. A successful response goes to
 * onMarketIndexResponse; an unsuccessful response or an error goes to onFail. The injected
 * RxErrorHandler must be set before any call, because the subscriber is built with it.
 */
package com.quatatra.etamine.market.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MarketIndexFragmentPresenter extends BasePresenter<MarketIndexFragmentContract.Model, MarketIndexFragmentContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MarketIndexFragmentPresenter(MarketIndexFragmentContract.Model model, MarketIndexFragmentContract.View rootView) {
        super(model, rootView);
    }

    public void getMarketIndex(int sortType) {
        // The subscribeOn nearest the source decides where the request runs, so it runs on io; the
        // later mainThread subscribeOn only sets where doOnSubscribe runs. Each call starts a
        // separate request, and nothing here cancels an earlier one, so overlapping refreshes
        // deliver results in the order they arrive.
        mModel.getMarketIndex(sortType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<MarketIndexBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<MarketIndexBean>> response) {
                        // isSuccess picks the branch, and the body is passed on as it is, which
                        // may be null or empty; the fragment handles both cases.
                        if (response.isSuccess()) {
                            mRootView.onMarketIndexResponse(response.getBody());
                        } else {
                            // onFail runs first so the spinner stops, and then the server's msg
                            // text is shown to the user.
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the injected RxErrorHandler, and
                        // onFail then stops the view's refresh state.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }
}
