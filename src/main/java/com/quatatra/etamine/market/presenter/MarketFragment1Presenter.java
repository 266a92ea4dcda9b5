/*
 * Fetches one page of market entries for a strategy in a fragment-scoped screen, using the same
 * pipeline as the activity presenter: request on an IO thread, results observed on the main
 * thread, and the subscription bound to the view's lifecycle. A successful response passes its
 * paged body to the view. An unsuccessful one triggers onFail and then the server message, and
 * stream errors go to the injected RxErrorHandler.
 */
package com.quatatra.etamine.market.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.contract.MarketFragment1Contract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MarketFragment1Presenter extends BasePresenter<MarketFragment1Contract.Model, MarketFragment1Contract.View> {
    /**
     * Written by MarketFragment1Presenter_MembersInjector after the constructor runs, so it is
     * null during construction.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    public MarketFragment1Presenter(MarketFragment1Contract.Model model, MarketFragment1Contract.View rootView) {
        super(model, rootView);
    }

    /**
     * pageSize and pageNum go to the model unchanged. Nothing here checks for zero or negative
     * values.
     */
    public void getMarketList(String  strategyId,int pageSize,int pageNum) {
        // strategyId and both ints reach the model in the same order they arrive here, so callers
        // must match the model's parameter order.
        mModel.getMarketList(strategyId,pageSize,pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<MarketBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<MarketBean>> listBaseResponse) {

                        // The body is a paged YSBaseListResponse, yet it is delivered through the
                        // view's onMarketTitleListResponse, so that view method has to accept this
                        // paged type.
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
