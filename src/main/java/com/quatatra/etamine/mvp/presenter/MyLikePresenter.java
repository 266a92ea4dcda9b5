/*
 * Serves the "my likes" screen: each public method sends one request through the injected model
 * and routes the outcome to the view. The four requests are liked circles, liked goods, cancelling
 * a favorite and filter options. Every chain runs the request on the io scheduler, delivers on the
 * Android main thread, and is bound to the view's lifecycle so it is disposed when the view ends.
 * A response whose isSuccess() is false is a business failure whose message is shown, while a
 * thrown error first reaches the injected RxErrorHandler through super.onError. The methods share
 * only the model, view and error handler, so any call order works.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.MyLikeContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyLikePresenter extends BasePresenter<MyLikeContract.Model, MyLikeContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor; each subscriber below is built with it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MyLikePresenter(MyLikeContract.Model model, MyLikeContract.View rootView) {
        super(model, rootView);
    }


    //获取我点赞的商圈列表
    public void getMyLikeCircleList(int pageIndex,int pageSize) {
        // The first subscribeOn is nearest the source, so the request runs on io, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and with it showLoading, run on the main
        // thread. doFinally hides the indicator on success, error or disposal.
        mModel.getMyLikeCircleList(pageIndex,pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<CirclesListResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<CirclesListResult>> response) {
                        // On success the whole paged body goes to the view, not just its list.
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            // onFail is also called from onError, so the view gets one failure
                            // callback for either path.
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only RxErrorHandler deals with the throwable here; unlike the goods
                        // list, no message from ErrorHandler.handle is shown.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }


    //获取我喜欢的商品列表
    public void getMyLikeGoodsList(ProductListCommitBean bean) {
        // Paging and filter values travel inside the bean. The empty doOnSubscribe and doFinally
        // actions toggle no loading indicator, so the view learns the outcome only through
        // responseList or failList.
        mModel.getMyLikeGoodsList(bean)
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
                    public void onNext(BaseResponse<BaseListResponse<ProductBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.responseList(response.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failList();
                        // A null result from ErrorHandler.handle means no message is shown, though
                        // failList has already run.
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }


    //取消收藏
    public void getSaveCancelFavorite(String commercialId) {
        // A failed response only shows the server message; the view gets no failure callback, so
        // responseCancelLike is its only signal.
        mModel.getSaveCancelFavorite(commercialId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.responseCancelLike();
                        } else {
                            mRootView.showMessage(response.getMsg());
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



    //获取过滤下拉列表
    public void getFilterDropList(String categoryId,int activity) {
        mModel.getFilterDropList(categoryId,activity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<FilterDropItemBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<FilterDropItemBean>> response) {
                        if (response.isSuccess()) {
                            // Only the list inside the body reaches the view; a successful
                            // response with a null body would throw here.
                            mRootView.responseFilter(response.getBody().getList());
                        } else {
                            mRootView.onFailFilter();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFailFilter();
                    }
                });
    }
}
