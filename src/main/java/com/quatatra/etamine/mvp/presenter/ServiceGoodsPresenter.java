/*
 * Loads the customer-service data for a product and saves a cart entry for the service-goods
 * screen. Both methods send a model request on an IO thread, show and hide the loading indicator
 * on the main thread, and stop with the view's lifecycle. A success passes the body to the view,
 * and a failed answer shows the server's msg text. Only getShoppingCarSave also turns a thrown
 * error into a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.ServiceGoodsBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ServiceGoodsPresenter extends BasePresenter<ServiceGoodsContract.Model, ServiceGoodsContract.View> {
    /**
     * Filled after construction by the factory; both methods pass it to their subscribers, so
     * neither may run before injection.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ServiceGoodsPresenter(ServiceGoodsContract.Model model, ServiceGoodsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The customer-service group that answers questions about these goods.
     */
    public void getCustomerServiceGoods(String goodsId) {
        // The goods id is passed to the model unchanged; no check is made here for null or empty.
        mModel.getCustomerServiceGoods(goodsId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ServiceGoodsBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ServiceGoodsBean> response) {
                        // The body is forwarded without a null check, so response() may receive
                        // null on a success answer.
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            // A thrown error only reaches the shared error handler; the view gets
                            // no message for it here.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the cart entry and, on success, hands the result to responseShoppingCarList for the
     * view to show.
     */
    public void getShoppingCarSave(ShoppingCarSaveBean bodyBean) {
        mModel.getShoppingCarSave(bodyBean)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingCarSaveResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarSaveResult> response) {
                        // As in the other method, the body may be null even when the success flag
                        // is set.
                        if (response.isSuccess()) {
                            mRootView.responseShoppingCarList(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    // After the shared handler sees the error, ErrorHandler.handle tries to read a
                    // server error result from it.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        // A null result means the error could not be parsed, and no message is
                        // shown.
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
