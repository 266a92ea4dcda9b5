/*
 * Fetches two paged lists and a single count from the model for an activity-scoped view, and every
 * request uses the same pipeline. The model call runs on Schedulers.io(), results come back on the
 * Android main thread, and the stream is bound to mRootView's lifecycle. Each request has its own
 * success and failure callbacks on the view, so a failure in one does not reach the others. A
 * successful response passes its body to the view. An unsuccessful response and a thrown error
 * both call the matching fail method and show a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class IntegralPresenter extends BasePresenter<IntegralContract.Model, IntegralContract.View> {

    /**
     * Filled by field injection after construction. All three request methods pass it to their
     * ErrorHandleSubscriber, so it must be set before any of them runs.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public IntegralPresenter(IntegralContract.Model model, IntegralContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The argument order is page then pageSize, the reverse of the pageSize, pageNum order used by
     * the inquiry list request. Both values go to the model unchanged.
     */
    public void getIntegralDetailList(int page, int pageSize) {
        mModel.getIntegralDetailList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<IntegralDetailBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<IntegralDetailBean>> response) {
                        // isSuccess decides between delivery and failure for a response that did
                        // arrive; a failed response of this kind never reaches onError.
                        if (response.isSuccess()) {
                            mRootView.responseDetailList(response.getBody());
                        } else {
                            mRootView.failDetailList();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler handle t first. failDetailList is
                        // called for every error, and showMessage only when ErrorHandler.handle
                        // returns a non-null ErrorResult.
                        super.onError(t);
                        mRootView.failDetailList();
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }

    public void getIntegralTaskList(int page, int pageSize) {
        mModel.getIntegralTaskList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<IntegralTaskBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<IntegralTaskBean>> response) {
                        // Follows the same split as the detail list but reports through
                        // responseTaskList and failTaskList, so the view can track each list
                        // separately.
                        if (response.isSuccess()) {
                            mRootView.responseTaskList(response.getBody());
                        } else {
                            mRootView.failTaskList();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failTaskList();
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    public void getIntegralCount() {
        mModel.getIntegralCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((disposable) -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response.isSuccess()) {
                            // The body is a boxed Integer passed on as it is, so a successful
                            // response without a body reaches responseCount as null.
                            mRootView.responseCount(response.getBody());
                        } else {
                            mRootView.failCount();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // failCount runs for every error, before the message lookup and regardless
                        // of its result.
                        mRootView.failCount();
                        ErrorResult result = ErrorHandler.handle(t);
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
}
