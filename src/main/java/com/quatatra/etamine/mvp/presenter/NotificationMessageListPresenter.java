/*
 * Loads one page of notification messages for a user and passes it to the view. The request runs
 * on the io scheduler and is delivered on the main thread. It is disposed with the view's
 * lifecycle, and no loading indicator is toggled. Success passes the paged body through response,
 * and both a failed response and a thrown error end in onFail.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.NotificationMessageListContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NotificationMessageListPresenter extends BasePresenter<NotificationMessageListContract.Model, NotificationMessageListContract.View> {
    /**
     * Injected after the constructor runs, so it cannot be used there.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public NotificationMessageListPresenter(NotificationMessageListContract.Model model, NotificationMessageListContract.View rootView) {
        super(model, rootView);
    }

    public void getNotificationMessageList(String userId,int pageNum,int pageSize){
        // userId, pageNum and pageSize go to the model unchanged. The empty doOnSubscribe and
        // doFinally actions leave any loading state to the view.
        mModel.getNotificationMessageList(userId,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<NotificationMessageListBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            // The message is shown before onFail, so the view's failure handling
                            // runs after the message is raised.
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Apart from RxErrorHandler, a thrown error only triggers onFail, with no
                        // message from ErrorHandler.handle.
                        super.onError(t);
                        mRootView.onFail();
                    }
                });
    }

}
