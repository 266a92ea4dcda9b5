/*
 * Drives the goods-browsing screen: each public method asks the model for an RxJava stream, runs
 * the request on the IO scheduler, delivers the reply on the Android main thread and passes it to
 * the view. A reply is split on isSuccess into a data callback or a server message; a thrown error
 * goes first to the injected RxErrorHandler and is then turned into a message by ErrorHandler.
 * Each stream is bound to the view's lifecycle.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.FindGoodsContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FindGoodsPresenter extends BasePresenter<FindGoodsContract.Model, FindGoodsContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is null inside the constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * The superclass stores model and view as mModel and mRootView, which every request method
     * reads.
     */
    @Inject
    public FindGoodsPresenter(FindGoodsContract.Model model, FindGoodsContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Loads a product page for bodyBean with no loading indicator; onFail is called on a refused
     * reply and on a thrown error, in both cases before any message.
     */
    public void getGoodsNewList(ProductListCommitBean bodyBean) {
        // subscribeOn(io) nearest the source decides where the request runs; the later
        // subscribeOn(mainThread) decides where the doOnSubscribe hook runs; observeOn(mainThread)
        // moves results to the UI thread before the view is touched.
        mModel.getGoodsNewList(bodyBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<ProductBean>> goodsListResponse) {
                        // A server-level refusal still arrives here through onNext; only thrown
                        // errors reach onError.
                        if (goodsListResponse.isSuccess()) {
                            mRootView.response(goodsListResponse.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(goodsListResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFail();
                        // handle may return null, and then the view gets onFail but no text.
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches every goods type; the loading indicator is shown on subscription and hidden in
     * doFinally, which runs on completion, error or disposal.
     */
    public void getGoodsAllTypes() {
        mModel.getGoodsAllTypes()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the subscribeOn(mainThread) after it
                    // controls this hook.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GoodsAllTypeResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<GoodsAllTypeResult>> listBaseResponse) {
                        // Reuses the view's overloaded response; a refusal shows only the message,
                        // with no failure callback.
                        if (listBaseResponse.isSuccess()) {
                            mRootView.response(listBaseResponse.getBody());
                        } else {
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves bodyBean to the cart and reports the result through responseShoppingCarList, with the
     * same loading and error handling as getGoodsAllTypes.
     */
    public void getShoppingCarSave(ShoppingCarSaveBean bodyBean) {
        mModel.getShoppingCarSave(bodyBean)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingCarSaveResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarSaveResult> shoppingCarSaveBeanBaseResponse) {
                        if (shoppingCarSaveBeanBaseResponse.isSuccess()) {
                            mRootView.responseShoppingCarList(shoppingCarSaveBeanBaseResponse.getBody());
                        } else {
                            mRootView.showMessage(shoppingCarSaveBeanBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

}
