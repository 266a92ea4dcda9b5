/*
 * Requests a wallet token for an organisation code and request body, and hands the result to the
 * view. The call runs on io, reports on the main thread and is bound to the view's lifecycle, with
 * no loading indicator. A refused answer calls onFail and shows the server's tips when response
 * info is present. Thrown errors go only to the injected RxErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.MeWalletTokenContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Fetches the finance-platform (wallet) token.
 */
@ActivityScope
public class MeWalletTokenPresenter extends BasePresenter<MeWalletTokenContract.Model, MeWalletTokenContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MeWalletTokenPresenter(MeWalletTokenContract.Model model, MeWalletTokenContract.View rootView) {
        super(model, rootView);
    }

    public void getFinancePlatformToken(String orgCode, MeWalletTokenRequest request) {
        mModel.getFinancePlatformToken(orgCode, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MeWalletTokenResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MeWalletTokenResult> response) {
                        if (response.isSuccess()) {
                            mRootView.walletToken(response.getResult());
                        } else {
                            // onFail is called before the check, so the view learns of the failure
                            // even when no response info is attached and no message can be shown.
                            mRootView.onFail();
                            if (response.getResponseInfo() != null) {
                                mRootView.showMessage(response.getResponseInfo().getTips());
                            }
                        }
                    }
                });
    }
}
