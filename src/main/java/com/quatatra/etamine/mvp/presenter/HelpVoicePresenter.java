/*
 * Fetches the help voice list through the model and hands the result to the view. getHelpVoiceList
 * runs the model's request off the main thread, delivers results on the Android main thread, and
 * ties the subscription to the view's lifecycle. A successful response passes its body to the
 * view. A server-side failure and a thrown error both call onFail and then show a message.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.HelpVoiceContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceBean;
import com.quatatra.etamine.mvp.model.bean.HelpVoiceResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HelpVoicePresenter  extends BasePresenter<HelpVoiceContract.Model, HelpVoiceContract.View> {
    /**
     * Field-injected; it must be set before getHelpVoiceList runs, because the subscriber is built
     * from it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public HelpVoicePresenter(HelpVoiceContract.Model model, HelpVoiceContract.View rootView) {
        super(model, rootView);
    }

    public void getHelpVoiceList(HelpVoiceBean helpVoiceBean) {
        // Of the two subscribeOn calls, the one nearest the source (io) decides where the request
        // runs. observeOn then moves onNext and onError onto the main thread so they can update
        // the view.
        mModel.getHelpVoiceList(helpVoiceBean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HelpVoiceResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<HelpVoiceResult> helpVoiceResultBaseResponse) {
                        if (helpVoiceResultBaseResponse.isSuccess()) {
                            mRootView.helpVoiceList(helpVoiceResultBaseResponse.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(helpVoiceResultBaseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared RxErrorHandler process the error first.
                        // The view is then told of the failure, and a message is shown only when
                        // ErrorHandler.handle returns a non-null result.
                        super.onError(t);
                        mRootView.onFail();
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }


}
