/*
 * Loads a product list and submits a shopping-cart save for one screen, each by subscribing to an
 * observable from the model and reporting the outcome to the view. Both methods share one
 * pipeline: the request runs on the io scheduler, results come back on the main thread, and the
 * subscription is disposed with the view's lifecycle. An unsuccessful reply and a thrown error
 * both end in a message on the view, and errors also reach the injected RxErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.CommentSucceedContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CommentSucceedPresenter extends BasePresenter<CommentSucceedContract.Model, CommentSucceedContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is null until then; every
     * subscriber built below is given it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public CommentSucceedPresenter(CommentSucceedContract.Model model, CommentSucceedContract.View rootView) {
        super(model, rootView);
    }


    /**
     * Passes bean to the model unchanged. On success the body goes to the view's response; an
     * unsuccessful reply and an error both call onFail first and then show a message.
     */
    public void getGoodsList(ProductListCommitBean bean) {
        mModel.getGoodsList(bean)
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
                    public void onNext(BaseResponse<BaseListResponse<ProductBean>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.response(baseResponse.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onFail();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        // ErrorHandler.handle may return null, and then no message is shown,
                        // though onFail has already run.
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike getGoodsList, this shows a loading indicator for the length of the request, and on
     * failure it only shows a message, with no separate fail callback.
     */
    public void getShoppingCarSave(ShoppingCarSaveBean bean) {
        mModel.getShoppingCarSave(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after onNext or onError and also on disposal, so the
                    // indicator is hidden in every outcome, including cancellation by the
                    // lifecycle binding.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingCarSaveResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarSaveResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.responseShoppingCarList(baseResponse.getBody());
                        } else {
                            mRootView.showMessage(baseResponse.getMsg());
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
