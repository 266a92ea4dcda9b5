/*
 * Presenter for a fragment-scoped screen that loads a list of enterprise visa entries.
 * getEnterPriseVisaList sends the given request bean through the model on the io scheduler and
 * passes the body of a successful response to the view on the main thread, and the subscription is
 * disposed with the view's lifecycle. Both a failed response and a thrown error call onFail on the
 * view; only the failed response also shows its message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class EnterpriseCertificationListPresenter extends BasePresenter<EnterpriseCertificationListContract.Model, EnterpriseCertificationListContract.View> {

    /**
     * Injected after the constructor; it is needed before getEnterPriseVisaList builds its
     * ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public EnterpriseCertificationListPresenter(EnterpriseCertificationListContract.Model model, EnterpriseCertificationListContract.View rootView) {
        super(model, rootView);
    }

    public void getEnterPriseVisaList(EnterPriseVisaListBean param) {
        // No loading indicator is shown, so the view learns that the request ended only through
        // response or onFail.
        mModel.getEnterPriseVisaList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<EnterPriseVisaListResult>> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            // onFail comes before showMessage, so the view updates its failure
                            // state before the text appears.
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes to RxErrorHandler only; unlike a failed response, no
                        // message is shown by the view here.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }
}
