/*
 * Sends a credit-amount query built by the caller and passes the result to the view. The request
 * runs on io, results arrive on the main thread, and the subscription ends with the view's
 * lifecycle. No loading indicator is shown.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads the credit accounts. Every failure ends in onFail so the screen can stop refreshing.
 */
@ActivityScope
public class QueryCustomerAmounPresenter extends BasePresenter<QueryCustomerAmounContract.Model, QueryCustomerAmounContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public QueryCustomerAmounPresenter(QueryCustomerAmounContract.Model model, QueryCustomerAmounContract.View rootView) {
        super(model, rootView);
    }

    public void queryCreditAmoun(QueryCustomerAmountBean bean) {
        mModel.queryCustomerAmount(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QueryCustomerAmountResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<QueryCustomerAmountResult> o) {
                        // Success alone is not enough: a successful answer with a null result
                        // takes the failure branch, so response never receives null.
                        if (o.isSuccess() && o.getResult() != null) {
                            mRootView.response(o.getResult());
                        } else {
                            // Tips are shown only when response info exists, but onFail is called
                            // in either case. For example, isSuccess true with no result and no
                            // response info calls onFail with no message.
                            if (o.getResponseInfo() != null) {
                                mRootView.showMessage(o.getResponseInfo().getTips());
                            }
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The injected handler deals with the error, and no message is shown here.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }
}
