/*
 * Drives the shopping-cart screen. Each public method asks the model for an Rx stream, runs the
 * request on the IO scheduler, delivers the result on the Android main thread and turns it into a
 * view response, failure or message callback. All five methods share one chain shape and the
 * injected error handler. The list load and both deletes show and hide the view's loading
 * indicator, while save and update run without it and report through one shared callback. Each
 * subscription is bound to the view's lifecycle.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ShoppingCartContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartCommitBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartResultBean;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.Model, ShoppingCartContract.View> {

    /**
     * Set by ShoppingCartPresenter_MembersInjector after the constructor returns, so it is still
     * null during construction; each request method hands it to a new ErrorHandleSubscriber, so
     * requests may only start once injection has run.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * BasePresenter keeps these as mModel and mRootView, which every request method below reads.
     */
    @Inject
    public ShoppingCartPresenter(ShoppingCartContract.Model model, ShoppingCartContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the cart items: a successful response passes its body list to
     * responseShoppingCartList, while an unsuccessful response or a stream error calls
     * failShoppingCartList and shows a message.
     */
    public void getShoppingCartList() {
        // The first subscribeOn, nearest the source, puts the request on the IO scheduler; the
        // second makes the doOnSubscribe callback run on the main thread so showLoading may touch
        // the view; observeOn brings results back to the main thread, doFinally hides the loader
        // after completion, error or disposal, and the lifecycle binding ends the stream along
        // with the view.
        mModel.getShoppingCartList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ShoppingCartBean>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<ShoppingCartBean>> listBaseResponse) {
                        // A response that arrives but reports failure still comes through onNext,
                        // not onError, so it has to be checked here; the view gets its failure
                        // callback and then the server's own message.
                        if (listBaseResponse.isSuccess()) {
                            mRootView.responseShoppingCartList(listBaseResponse.getBody());
                        } else {
                            mRootView.failShoppingCartList();
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable goes to the shared RxErrorHandler first; after that the
                        // view gets its failure callback, and a message appears only when
                        // ErrorHandler.handle maps the throwable to a non-null ErrorResult.
                        super.onError(t);
                        mRootView.failShoppingCartList();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes the items described by bean and passes the returned DeleteShoppingCartResultBean to
     * responseDeleteShoppingCart; the failure path mirrors the list load but calls
     * failDeleteShoppingCart.
     */
    public void deleteShoppingCart(DeleteShoppingCartCommitBean bean) {
        mModel.deleteShoppingCart(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DeleteShoppingCartResultBean>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<DeleteShoppingCartResultBean> listBaseResponse) {
                        // Despite the parameter name listBaseResponse, this holds a single delete
                        // result; the success check works as in the list load.
                        if (listBaseResponse.isSuccess()) {
                            mRootView.responseDeleteShoppingCart(listBaseResponse.getBody());
                        } else {
                            mRootView.failDeleteShoppingCart();
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same order as the list load: global handling, then the delete-specific
                        // failure callback, then the optional mapped message.
                        super.onError(t);
                        mRootView.failDeleteShoppingCart();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears the whole cart with no argument; results go to responseDeleteAllShoppingCart and
     * failures to failDeleteAllShoppingCart, with the same loading and error handling as the
     * single delete.
     */
    public void deleteAllShoppingCart() {
        mModel.deleteAllShoppingCart()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DeleteShoppingCartResultBean>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<DeleteShoppingCartResultBean> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            mRootView.responseDeleteAllShoppingCart(listBaseResponse.getBody());
                        } else {
                            mRootView.failDeleteAllShoppingCart();
                            mRootView.showMessage(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failDeleteAllShoppingCart();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the save request with no loading indicator, because doOnSubscribe and doFinally are
     * empty; a success passes the ShoppingCarSaveResult to responseShoppingCartNumber, while a
     * failed response or error only shows a message.
     */
    public void getShoppingCarSave(ShoppingCarSaveBean shoppingCarSaveBean) {
        mModel.getShoppingCarSave(shoppingCarSaveBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingCarSaveResult>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<ShoppingCarSaveResult> shoppingCarSaveResultBaseResponse) {
                        if (shoppingCarSaveResultBaseResponse.isSuccess()) {
                            mRootView.responseShoppingCartNumber(shoppingCarSaveResultBaseResponse.getBody());
                        } else {
                            // This call has no view failure callback, so on a failed response the
                            // view hears nothing beyond the message.
                            mRootView.showMessage(shoppingCarSaveResultBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the list and delete handlers, no failure callback runs here; only
                        // the global handler and the optional mapped message react.
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same as getShoppingCarSave but uses the model's update request; both feed
     * responseShoppingCartNumber, so that callback alone cannot tell which request produced the
     * result.
     */
    public void getShoppingCarUpdate(ShoppingCarSaveBean shoppingCarSaveBean) {
        mModel.getShoppingCarUpdate(shoppingCarSaveBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingCarSaveResult>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<ShoppingCarSaveResult> shoppingCarSaveResultBaseResponse) {
                        if (shoppingCarSaveResultBaseResponse.isSuccess()) {
                            mRootView.responseShoppingCartNumber(shoppingCarSaveResultBaseResponse.getBody());
                        } else {
                            mRootView.showMessage(shoppingCarSaveResultBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
