/*
 * Runs the quote list screen: it loads a page of quotes from the shared merchant model and deletes
 * quotes on request, reporting each outcome to the view as a success or failure callback. Both
 * requests run the model call on an IO thread, move results and the loading indicator to the main
 * thread, and are bound to the view's lifecycle. deleteProductQuoteList does not reload the list
 * itself; the view gets only responseDelete or failDelete.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.merchant.bean.ProductDeleteRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteListRequestBean;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProductQuotePresenter extends BasePresenter<MerchantContract.Model, ProductQuoteContract.View> {
    /**
     * Field-injected after construction and given to both subscribers, whose base onError forwards
     * errors to it before the view-level handling below.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ProductQuotePresenter(MerchantContract.Model model, ProductQuoteContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isShowLoading guards both showLoading and hideLoading, so with false neither is called and
     * the pair stays balanced.
     */
    public void getProductQuoteList(ProductQuoteListRequestBean productQuoteListRequestBean, boolean isShowLoading) {
        mModel.getProductQuoteList(productQuoteListRequestBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The mainThread subscribeOn below makes this run on the main thread, while
                    // the IO subscribeOn above still governs the model call.
                    if (isShowLoading)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isShowLoading)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductQuoteBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductQuoteBean>> response) {
                        // Success hands the paged body to responseList; an unsuccessful reply gets
                        // failList and the server message.
                        if (response.isSuccess()) {
                            mRootView.responseList(response.getBody());
                        } else {
                            mRootView.failList();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.failList();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Always shows the indicator; the result is reported only through responseDelete or
     * failDelete.
     */
    public void deleteProductQuoteList(ProductDeleteRequestBean productDeleteRequestBean) {
        mModel.deleteProductQuoteList(productDeleteRequestBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Also runs on disposal by the lifecycle binding, so the indicator is hidden
                    // even if the view closes first.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.responseDelete();
                        } else {
                            mRootView.failDelete();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        // A null ErrorResult skips both failDelete and the message, leaving the
                        // error to errorHandler alone.
                        if (errorInfo != null) {
                            mRootView.failDelete();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }
}
