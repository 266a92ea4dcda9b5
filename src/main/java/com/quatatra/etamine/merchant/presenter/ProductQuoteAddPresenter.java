/*
 * Drives the screen for adding product quotes. It asks the shared merchant model for a page of
 * candidate products and submits the chosen ones, turning each reply into a success or failure
 * callback on the view. Both requests run the model call on an IO thread, deliver results on the
 * main thread, pair each show of the loading indicator with a hide, and are bound to the view's
 * lifecycle.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.merchant.bean.ProductAddListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductAddRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteAddContract;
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
public class ProductQuoteAddPresenter extends BasePresenter<MerchantContract.Model, ProductQuoteAddContract.View> {
    /**
     * Filled by field injection after the constructor runs, so the request methods must not be
     * called before injection completes; every subscriber hands errors to it first.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ProductQuoteAddPresenter(MerchantContract.Model model, ProductQuoteAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isShowLoading guards both the show in doOnSubscribe and the hide in doFinally, so the two
     * calls always come in pairs; passing false leaves the indicator untouched either way.
     */
    public void getProductQuoteAddList(ProductAddListRequestBean productAddListRequestBean, boolean isShowLoading) {
        mModel.getProductQuoteAddList(productAddListRequestBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The first subscribeOn puts the model call on an IO thread, while the later
                    // mainThread subscribeOn makes this callback run on the main thread, where the
                    // view can show the indicator.
                    if (isShowLoading)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on completion, error or disposal by the lifecycle binding, so
                    // the indicator is hidden even when the view is torn down mid-request.
                    if (isShowLoading)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<ProductQuoteBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<ProductQuoteBean>> response) {
                        // A reply can arrive normally yet report failure; both that case and a
                        // described thrown error end in failList followed by a message.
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
                        // After the base class has passed the error to errorHandler, ErrorHandler
                        // turns it into a message; when it returns null the view gets neither
                        // failList nor a message.
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.failList();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Always shows the indicator, unlike the list call, and reports back through responseAdd or
     * failAdd with the same success and error split as the list request.
     */
    public void addProductQuote(ProductAddRequestBean productAddRequestBean) {
        mModel.addProductQuote(productAddRequestBean)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.responseAdd();
                        } else {
                            mRootView.failAdd();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.failAdd();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }
}
