/*
 * Supplies the goods-list screen with a product page, the filter drop-down options of a category
 * and cart saves. Each request runs on the IO scheduler, reports on the main thread and stops with
 * the view's lifecycle; every onError override passes the error to RxErrorHandler first. Failures
 * reach the view in different ways: the product list and the filter each have their own failure
 * callback, onFail and onFailFilter, while the cart save only shows a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.GoodsListContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GoodsListPresenter extends BasePresenter<GoodsListContract.Model, GoodsListContract.View> {
    /**
     * Injected into the field after construction, so it cannot be used in the constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public GoodsListPresenter(GoodsListContract.Model model, GoodsListContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Loads a product page for bodyBean without toggling the loading indicator; onFail is called
     * on both a refused reply and a thrown error, so the view is told of every failed load.
     */
    public void getGoodsList(ProductListCommitBean bodyBean) {
        mModel.getGoodsList(bodyBean)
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
                        if (goodsListResponse.isSuccess()) {
                            mRootView.response(goodsListResponse.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(goodsListResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the handler runs, only onFail reaches the view; unlike the cart
                        // save, no ErrorHandler message is shown for a failed page load.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }

    /**
     * Loads the drop-down options for categoryId, always passing 0 as the second argument.
     */
    public void getFilterDropList(String categoryId) {
        mModel.getFilterDropList(categoryId,0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the subscribeOn(mainThread) placed after it
                    // controls where this hook executes.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs once the stream completes, errors or is disposed, so the indicator is
                    // hidden in each of those cases.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<FilterDropItemBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<FilterDropItemBean>> filterDropItemBeansResponse) {
                        if (filterDropItemBeansResponse.isSuccess()) {
                            // Passes only the inner list, so the view receives the drop-down items
                            // without the surrounding response object.
                            mRootView.responseFilter(filterDropItemBeansResponse.getBody().getList());
                        } else {
                            // A refused reply both signals onFailFilter and shows the server text;
                            // a thrown error below only signals onFailFilter.
                            mRootView.onFailFilter();
                            mRootView.showMessage(filterDropItemBeansResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailFilter();
                    }
                });
    }


    /**
     * Saves bodyBean to the cart; success goes to responseShoppingCarList, a refusal or a thrown
     * error becomes a message, and the loading indicator covers the whole request.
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
                        // ErrorHandler.handle may return null, and then nothing is shown beyond
                        // what RxErrorHandler did.
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
