/*
 * Drives a detail screen for one sales order, and can also load a single inquiry. Each public
 * method asks the model for one response, runs the request on an io thread and reports back to the
 * view on the main thread. Each stream is bound to the view's lifecycle, so a destroyed screen
 * disposes its pending call. Errors reach the injected RxErrorHandler through
 * ErrorHandleSubscriber before any override here acts on them.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MarketStatusBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.UpdateStatusResult;
import com.quatatra.etamine.merchant.contract.MyQuoteDetailContract;

/**
 * Sales order detail: loads the order and confirms or rejects it; also loads one inquiry for MyQuoteDetailActivity.
 */
@ActivityScope
public class MarketOrderDetailPresenter extends BasePresenter<MyQuoteDetailContract.Model, MyQuoteDetailContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MarketOrderDetailPresenter(MyQuoteDetailContract.Model model, MyQuoteDetailContract.View rootView) {
        super(model, rootView);
    }

    public void getMarketOrderDetail(String sellerAllotGoodsId) {
        // The second subscribeOn makes doOnSubscribe, and with it showLoading, run on the main
        // thread, while the first one still moves the model call to io. doFinally then calls
        // hideLoading after success, error or disposal alike.
        mModel.getMarketOrderDetail(sellerAllotGoodsId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MarketOrderResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MarketOrderResult> response) {
                        // A response that arrives with isSuccess false is treated as a failure.
                        // The view gets failDetail followed by the server's message.
                        if (response.isSuccess()) {
                            mRootView.responseMarketOrderDetail(response.getBody());
                        } else {
                            mRootView.failDetail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the throwable to RxErrorHandler first. The view then
                        // hears about it only when ErrorHandler.handle maps the throwable to a
                        // non-null ErrorResult. When the result is null, failDetail is not called
                        // either.
                        super.onError(e);
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.failDetail();
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }

    public void getMarketStatus(MarketStatusBean bean) {
        mModel.getMarketStatus(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UpdateStatusResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UpdateStatusResult> response) {
                        // Only a successful response reaches updateStatus; otherwise just the
                        // message is shown. No onError override exists here, so a thrown error
                        // goes only to RxErrorHandler.
                        if (response.isSuccess()) {
                            mRootView.updateStatus(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getSupplierRFQDetail(String rfqInfoId) {
        // Unlike the two methods above, this one calls no showLoading or hideLoading. A
        // non-success response still calls failDetail and shows the message.
        mModel.getSupplierRFQDetail(rfqInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MyQuoteManageResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MyQuoteManageResult> response) {
                        if (response.isSuccess()) {
                            mRootView.responseDetail(response.getBody());
                        } else {
                            mRootView.failDetail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
