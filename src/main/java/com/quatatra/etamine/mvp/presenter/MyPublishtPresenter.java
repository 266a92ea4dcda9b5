/*
 * Both requests use the same chain: the model call runs on io, the loading indicator is shown at
 * subscription and hidden when the stream ends, results arrive on the main thread, and the
 * subscription is tied to the view's lifecycle. The list call reports every failure, refused or
 * thrown, through onFail. The delete call reports failures only as messages and never calls
 * onFail. No state is kept between calls, and page numbers come from the caller.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.MyPublishContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for the user's own posts: loads them page by page and deletes one.
 */
@FragmentScope
public class MyPublishtPresenter extends BasePresenter<MyPublishContract.Model, MyPublishContract.View> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MyPublishtPresenter(MyPublishContract.Model model, MyPublishContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type, pageNo and pageSize are passed to the model unchanged with no range checks, so page
     * numbering follows the model's convention.
     */
    public void getMyPublishList(String type, int pageNo, int pageSize) {
        // The second subscribeOn governs only doOnSubscribe, so showLoading runs on the main
        // thread while the request runs on io. doFinally hides the indicator on completion, error
        // or disposal.
        mModel.getMyPublishList(type, pageNo, pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<CirclesListResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<CirclesListResult>> circlesList) {
                        if (circlesList.isSuccess()) {
                            // The whole list wrapper from getBody() is passed on, and its items
                            // are not inspected here.
                            mRootView.response(circlesList.getBody());
                        } else {
                            // The view gets onFail for refused answers as well as thrown errors. A
                            // refused answer also shows the server message first.
                            mRootView.showMessage(circlesList.getMsg());
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError lets the RxErrorHandler deal with the error. No message is
                        // shown here, only onFail.
                        super.onError(e);
                        mRootView.onFail();
                    }
                });
    }

    /**
     * On success only responseDelete is called, with no id, so the view has to track which post it
     * asked to remove.
     */
    public void deleteCircle(String momentId) {
        mModel.deleteCircle(momentId).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        // The Boolean in the body is never read; isSuccess alone decides the
                        // outcome.
                        if (response.isSuccess()) {
                            mRootView.responseDelete();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A null result from ErrorHandler.handle means no message is shown, and
                        // unlike the list call the view gets no onFail.
                        ErrorResult errorResult = ErrorHandler.handle(e);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
