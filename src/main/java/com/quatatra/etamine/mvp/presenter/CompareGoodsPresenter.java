/*
 * Drives a product-comparison screen: five paged list loads (popular, liked, history, favorite and
 * keyword search), a comparison request and a category fetch, each relaying a model observable to
 * the view. Every method uses the same pipeline: the source subscribes on io, results return on
 * the main thread, and the subscription is disposed with the view's lifecycle. All five list loads
 * report through the same responseList and failList callbacks, so the callback alone does not show
 * which list answered. Only the comparison and category calls show and hide a loading indicator.
 * Errors go first to the injected RxErrorHandler and then to a view message when
 * ErrorHandler.handle returns a result.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductCommitBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CompareGoodsPresenter extends BasePresenter<CompareGoodsContract.Model, CompareGoodsContract.View> {
    /**
     * Set by field injection after construction, so it is null until then; it is passed to every
     * subscriber below.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public CompareGoodsPresenter(CompareGoodsContract.Model model, CompareGoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Forwards all five arguments unchanged to the model, so the meaning of the paging and
     * price-order values is decided there; no loading indicator is shown.
     */
    public void getPopularGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        mModel.getPopularGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductBean>> baseResponse) {
                        // A reply can arrive without an error yet carry a false success flag; the
                        // view treats that the same as an error, receiving failList and then the
                        // server's message.
                        if (baseResponse.isSuccess()) {
                            mRootView.responseList(baseResponse.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the error to the RxErrorHandler before the view-specific handling
                        // below.
                        super.onError(t);
                        mRootView.failList();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        // A null result from ErrorHandler.handle leaves the view with failList but
                        // no message.
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getPopularGoodsList against the model's liked-goods source; its results share
     * responseList with the other list loads.
     */
    public void getLikeGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        mModel.getLikeGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.responseList(baseResponse.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failList();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow for the history list. Each call makes a new subscription and nothing here cancels
     * an earlier one, so if two list loads overlap, the one that answers last reaches responseList
     * last.
     */
    public void getHistoryGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        mModel.getHistoryGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.responseList(baseResponse.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failList();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow for the favorites list; failList is called on both the unsuccessful-reply path and
     * the error path, so the view hears of a failure either way.
     */
    public void getFavoriteGoodsList(String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        mModel.getFavoriteGoodsList(categoryId, categoryCode, priceOrderBy, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.responseList(baseResponse.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failList();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same contract as the other list loads, with keyWords passed through unchanged.
     */
    public void getCompareSearchList(String keyWords, String categoryId, String categoryCode, int priceOrderBy, int pageNum, int pageSize) {
        mModel.getCompareSearchList(keyWords, categoryId, categoryCode, priceOrderBy, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductBean>> baseResponse) {
                        // Search results land in the same responseList as the four other list
                        // loads.
                        if (baseResponse.isSuccess()) {
                            mRootView.responseList(baseResponse.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failList();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the comparison request behind a loading indicator; success hands the result to
     * responseCompare, and any failure calls failCompare before a message.
     */
    public void compareProduct(CompareProductCommitBean bean) {
        mModel.compareProduct(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because the main-thread subscribeOn sits below it in
                    // the chain.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides the indicator after success, failure or disposal alike, so each
                    // showLoading is paired with a hideLoading.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CompareProductResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CompareProductResultBean> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.responseCompare(baseResponse.getBody());
                        } else {
                            mRootView.failCompare();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failCompare();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no input; fetches the category list behind a loading indicator and reports through
     * responseCategory or failCategory.
     */
    public void getCompareCategory() {
        mModel.getCompareCategory()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CompareCategoryResultBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<CompareCategoryResultBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The body is passed as is; an empty list counts as success here,
                            // because only the success flag is checked.
                            mRootView.responseCategory(baseResponse.getBody());
                        } else {
                            mRootView.failCategory();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // failCategory comes before the message, the same order used in every
                        // failure branch of this class.
                        mRootView.failCategory();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
