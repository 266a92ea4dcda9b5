/*
 * Loads the list of product quotes for a detail screen through the shared merchant model's
 * commit-list request and passes it to the view. The call runs on an IO thread, its result and the
 * loading indicator are handled on the main thread, and the subscription is disposed along with
 * the view.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.merchant.bean.ProductCommitListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteDetailContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProductQuoteDetailPresenter extends BasePresenter<MerchantContract.Model, ProductQuoteDetailContract.View> {
    /**
     * Field-injected after the constructor, then given to the subscriber so errors reach it before
     * the view is told.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ProductQuoteDetailPresenter(MerchantContract.Model model, ProductQuoteDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every call shows the indicator and doFinally hides it, including when the lifecycle binding
     * disposes the request early.
     */
    public void getProductQuoteCommitList(ProductCommitListRequestBean productCommitListRequestBean) {
        mModel.getProductQuoteCommitList(productCommitListRequestBean)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProductQuoteBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ProductQuoteBean>> response) {
                        // An unsuccessful reply and a described error both end in failList plus a
                        // message, so the view handles one failure path.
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
                        // A null result from ErrorHandler means no failList and no message for
                        // that error.
                        if (errorInfo != null) {
                            mRootView.failList();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }
}
