/*
 * Drives the inquiry confirmation screen through four model requests: loading the default address,
 * fetching the list to confirm, saving an inquiry, and saving a shopping-cart inquiry. Every
 * request runs on an IO thread, delivers results on the main thread, and is bound to the view's
 * lifecycle. All but the address lookup show a loading indicator while they run. Server-side
 * failures show the response message, while thrown errors pass to the shared RxErrorHandler and
 * then to showError. The list and cart requests also call a dedicated fail callback on both kinds
 * of failure.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListCommitBean;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListResultBean;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.SaveConfirmlnBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartSaveConfirmBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ConfirmInquiryPresenter extends BasePresenter<ConfirmInquiryContract.Model, ConfirmInquiryContract.View> {
    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ConfirmInquiryPresenter(ConfirmInquiryContract.Model model, ConfirmInquiryContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the default address without a loading indicator; a successful body goes to the
     * view's response(), and any other result shows the server message.
     */
    public void getAddressDefault() {
        mModel.getAddressDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderAddressResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderAddressResult> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the shared RxErrorHandler handle the error before this screen shows
                        // its own message.
                        super.onError(t);
                        showError(t);
                    }
                });
    }

    /**
     * Fetches the inquiry items described by bean. On success the list body goes to
     * responseConfirmList. A server-side failure and a thrown error both call failConfirmList
     * before a message is shown.
     */
    public void getConfirmInquiryList(ConfirmInquiryListCommitBean bean) {
        mModel.getConfirmInquiryList(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ConfirmInquiryListResultBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ConfirmInquiryListResultBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.responseConfirmList(response.getBody());
                        } else {
                            // The fail callback comes before the message, in the same order as in
                            // onError.
                            mRootView.failConfirmList();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failConfirmList();
                        showError(t);
                    }
                });
    }

    /**
     * Saves an inquiry; success calls saveRFQ with no body, and any other result only shows a
     * message.
     */
    public void getSaveRFQ(SaveConfirmlnBean bean) {
        mModel.getSaveRFQ(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.saveRFQ();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showError(t);
                    }
                });
    }

    /**
     * Saves the cart-based inquiry in bean. Success calls responseCartSave, and, like the list
     * request, both failure paths call failCartSave first.
     */
    public void shoppingCartSaveRFQ(ShoppingCartSaveConfirmBean bean) {
        mModel.shoppingCartSaveRFQ(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.responseCartSave();
                        } else {
                            mRootView.failCartSave();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failCartSave();
                        showError(t);
                    }
                });
    }

    /**
     * Turns a thrown error into a message via ErrorHandler; if handle returns null, nothing is
     * shown here and the error reaches only RxErrorHandler.
     */
    private void showError(Throwable t) {
        ErrorResult errorResult = ErrorHandler.handle(t);
        if (errorResult != null) {
            mRootView.showMessage(errorResult.getMsg());
        }
    }
}
