/*
 * Loads paged lists for a seller: sales orders through getSellerList and received inquiries
 * through getSupplierRFQList, each wrapped in YSBaseListResponse. Both methods run the request on
 * io, deliver on the main thread and stop when the view's lifecycle ends. The two differ in how
 * they handle failure. getSellerList calls onResult on success and on both failure paths, using
 * null to mean failure. getSupplierRFQList only shows the server's message.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.FragmentScope;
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
import com.quatatra.etamine.merchant.bean.MarketOrderBean;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.contract.MyQuoteManageContract;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

/**
 * Pages of the seller's sales orders, and of the inquiries sent to the seller (MyQuoteActivity).
 */
@FragmentScope
public class MyQuoteManagePresenter extends BasePresenter<MyQuoteManageContract.Model, MyQuoteManageContract.View> {
    /**
     * Injected as a field after construction, so it cannot be used from the constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MyQuoteManagePresenter(MyQuoteManageContract.Model model, MyQuoteManageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A failed page still reaches onResult as null, so the list ends its load-more round.
     */
    public void getSellerList(MarketOrderBean bean) {
        mModel.getSellerList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<MarketOrderResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<MarketOrderResult>> response) {
                        // Views that implement onResult must accept null, since both this else
                        // branch and onError pass it. The server's message is shown after that
                        // null call.
                        if (response.isSuccess()) {
                            mRootView.onResult(response.getBody());
                        } else {
                            mRootView.onResult(null);
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The order is: RxErrorHandler sees the throwable, then the view gets
                        // onResult(null), then a message only if ErrorHandler.handle returns a
                        // non-null result.
                        super.onError(e);
                        mRootView.onResult(null);
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }

    public void getSupplierRFQList(MyQuoteManageBean bean) {
        mModel.getSupplierRFQList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<MyQuoteManageResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<MyQuoteManageResult>> response) {
                        // A failed response shows its message but never calls OnResultList, and
                        // there is no onError override. This list therefore gets no null signal
                        // like the one getSellerList sends.
                        if (response.isSuccess()) {
                            mRootView.OnResultList(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
