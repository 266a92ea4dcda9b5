/*
 * Backs the quote commit screen with four independent requests through the shared merchant model:
 * a grade dictionary lookup, the province list, the list of quotes to commit and the commit
 * itself. Each runs the model call on an IO thread, shows and hides a loading indicator on the
 * main thread, and is disposed with the view's lifecycle. Only the commit and list requests
 * override error handling to tell the view about failure; the dictionary and province lookups
 * leave thrown errors to the injected handler alone.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.merchant.bean.ProductCommitListRequestBean;
import com.quatatra.etamine.merchant.bean.ProductCommitRequestBean;
import com.quatatra.etamine.merchant.bean.ProductQuoteBean;
import com.quatatra.etamine.merchant.contract.MerchantContract;
import com.quatatra.etamine.merchant.contract.ProductQuoteCommitContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProductQuoteCommitPresenter extends BasePresenter<MerchantContract.Model, ProductQuoteCommitContract.View> {
    /**
     * Field-injected after construction and passed to every subscriber, whose base onError
     * forwards errors to it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ProductQuoteCommitPresenter(MerchantContract.Model model, ProductQuoteCommitContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends data to the model's dictionary lookup and passes the decoded result to responseGrade;
     * a reply flagged as unsuccessful only shows its message, with no failure callback to the
     * view.
     */
    public void getGradeDictCategoryCode(DictCategoryCodeBeanNew data) {
        mModel.getDictCategoryCode(data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the later mainThread subscribeOn, while
                    // the model call itself stays on the IO thread set by the first one.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DictCategoryCodeResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<DictCategoryCodeResult> response) {
                        if (response.isSuccess()) {
                            // Reads getResult here, whereas the list and commit handlers read
                            // getBody.
                            mRootView.responseGrade(response.getResult());
                        } else {
                            // Only the server's message is shown; thrown errors go to errorHandler
                            // alone, since this subscriber has no onError override.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no input; the province list is handed over as read from getResult, and failures follow
     * the same message-only path as the grade lookup.
     */
    public void getProvinceList() {
        mModel.getProvinceList()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<AddressBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<AddressBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.onProvinceResult(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Submits the edited quote; the view learns the outcome through exactly one of responseCommit
     * or failCommit, except when ErrorHandler yields null for a thrown error, in which case
     * neither is called.
     */
    public void updateProductQuote(ProductCommitRequestBean productCommitRequestBean) {
        mModel.updateProductQuote(productCommitRequestBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, failure or lifecycle disposal, so the indicator never
                    // stays up after the view is gone.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.responseCommit();
                        } else {
                            mRootView.failCommit();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base onError has already passed e to errorHandler; this adds the
                        // view-level failure and message when ErrorHandler can describe it.
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.failCommit();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Loads the quote list as a plain List rather than a paged response, always with the
     * indicator, and uses failList for both unsuccessful replies and described errors.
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
}
