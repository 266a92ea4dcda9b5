/*
 * Sends conversation-screen requests through the Model and reports the results to the View. Each
 * public method builds the same pipeline: the request runs on the IO pool, results come back on
 * the main thread, and the lifecycle binding disposes the stream when the View's lifecycle ends. A
 * successful BaseResponse goes to a View callback specific to that method. An unsuccessful one
 * goes to showMessage with the server's message, and a thrown error goes to errorHandler through
 * ErrorHandleSubscriber.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.ConversationContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One instance per activity scope. errorHandler is assigned by
 * ConversationPresenter_MembersInjector only after the constructor returns, so it is null during
 * construction.
 */
@ActivityScope
public class ConversationPresenter extends BasePresenter<ConversationContract.Model, ConversationContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public ConversationPresenter(ConversationContract.Model model, ConversationContract.View rootView) {
        super(model, rootView);
    }

    public void getGroupStaff(String s) {
        // The first subscribeOn runs the Model's request on the IO pool; the second only sets the
        // thread for the doOnSubscribe hook, here the main thread. observeOn moves onNext and
        // errors to the main thread before any View call, and bindToLifecycle disposes the stream
        // when the View's lifecycle ends.
        mModel.getGroupStaff(s).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Boolean> o) {
                        // A false isSuccess arrives as a normal onNext, not as a stream error, so
                        // it is reported here as a message instead of through onError.
                        if (o.isSuccess()) {
                            mRootView.response(o.getBody());
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to ErrorHandleSubscriber, which gives the throwable to
                        // errorHandler; no View callback runs on a thrown error.
                        super.onError(t);
                    }
                });
    }

    /**
     * Same pipeline as getGroupStaff, but the response body is never read: success only notifies
     * the View through the no-argument response().
     */
    public void getQuestionList(String s) {
        mModel.getQuestionList(s).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        if (o.isSuccess()) {
                            mRootView.response();
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends both ids in one request; success calls responseAnswerList without passing any data, so
     * the View receives no list from this call.
     */
    public void getAnswerList(String questionId, String groupId) {
        mModel.getAnswerList(questionId, groupId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        if (o.isSuccess()) {
                            mRootView.responseAnswerList();
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    /**
     * The whole bean is handed to the Model as the request input; on success only responseService
     * is signalled.
     */
    public void getCustomerService(CustomMessageFAQBean bean) {
        mModel.getCustomerService(bean).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse o) {
                        if (o.isSuccess()) {
                            mRootView.responseService();
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike the calls above, this shows a loading indicator. showLoading runs on subscribe on the
     * main thread, and hideLoading runs in doFinally, which fires on success, error or disposal,
     * so the indicator is cleared in each case.
     */
    public void getProductSnapshot(String id) {
        mModel.getProductSnapshot(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ProductBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ProductBean> o) {
                        if (o.isSuccess()) {
                            mRootView.responseProduct(o.getBody());
                        } else {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }

    /**
     * Uploads the file with the given content type under the loading indicator. A successful
     * response triggers no View callback, so the only visible sign of success is the indicator
     * closing; failure shows the server message.
     */
    public void saveFile(File file, String contentType) {
        mModel.saveFile(file, contentType).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        if (!o.isSuccess()) {
                            mRootView.showMessage(o.getMsg());
                        }
                    }
                });
    }
}
