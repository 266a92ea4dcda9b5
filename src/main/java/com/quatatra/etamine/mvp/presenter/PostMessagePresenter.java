/*
 * Saves a post described by a PostMessageBean through the model and shows the result on the view.
 * The request runs on the io scheduler, and a loading indicator stays visible until the stream
 * ends. The result is handled on the Android main thread inside the view's lifecycle. errorHandler
 * is filled by field injection after construction, so it must be set before getSaveMoment is
 * called.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.PostMessageContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.PostMessageBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageResultBean;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <pre>
 *     desc   : 发布朋友圈
 * </pre>
 */
@ActivityScope
public class PostMessagePresenter extends BasePresenter<PostMessageContract.Model, PostMessageContract.View> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public PostMessagePresenter(PostMessageContract.Model model, PostMessageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Only a response whose isSuccess() is true passes its PostMessageResultBean body to the view;
     * otherwise the server msg is shown.
     */
    public void getSaveMoment(PostMessageBean bean) {
        // subscribeOn(mainThread) below doOnSubscribe makes showLoading run on the main thread,
        // and subscribeOn(io) above it runs the save request off that thread. doFinally sits after
        // observeOn, so hideLoading runs on the main thread.
        mModel.getSaveMoment(bean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<PostMessageResultBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<PostMessageResultBean> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The RxErrorHandler receives the throwable first; a message appears only
                        // if ErrorHandler.handle returns a non-null ErrorResult.
                        super.onError(t);
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }
}
