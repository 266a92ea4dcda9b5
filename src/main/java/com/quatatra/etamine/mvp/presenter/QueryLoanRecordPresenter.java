/*
 * Sends a loan-record query built by the caller and hands the returned list wrapper to the view.
 * The request runs on io, results arrive on the main thread, and the subscription is bound to the
 * view's lifecycle. No loading indicator is shown.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecord;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Loads one page of loan records. Every failure ends in onFail so the list can stop loading.
 */
@ActivityScope
public class QueryLoanRecordPresenter extends BasePresenter<QueryLoanRecordContract.Model, QueryLoanRecordContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public QueryLoanRecordPresenter(QueryLoanRecordContract.Model model, QueryLoanRecordContract.View rootView) {
        super(model, rootView);
    }

    public void queryLoanRecord(QueryLoanRecordBean bean) {
        mModel.queryLoanRecord(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<QueryLoanRecord>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<QueryLoanRecord>> o) {
                        // Only isSuccess is checked, so a successful answer with a null result is
                        // still passed to response, and the view receives whatever getResult
                        // returns, null included.
                        if (o.isSuccess()) {
                            mRootView.response(o.getResult());
                        } else {
                            // Tips appear only when response info is present, but onFail always
                            // follows. A refused answer with no info therefore reaches the view
                            // only as onFail.
                            if (o.getResponseInfo() != null) {
                                mRootView.showMessage(o.getResponseInfo().getTips());
                            }
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error handling is left to the injected RxErrorHandler, and the view only
                        // gets onFail.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }
}
