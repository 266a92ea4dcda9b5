/*
 * Sends moment-list and like or favorite requests for CirclesListContract's fragment view. Every
 * method follows one pattern: call the model, run the request on the io scheduler, show loading on
 * subscribe, hide it in doFinally, deliver on the main thread and bind to the view's lifecycle.
 * getMomentList reports success through response and any failure through onFail. The four save
 * methods report success through their own view callback and failure only as a message. Each call
 * starts its own request, and nothing here holds back a second call while one is pending.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.CirclesListContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class CirclesListPresenter extends BasePresenter<CirclesListContract.Model, CirclesListContract.View> {

    /**
     * Injected after construction and handed to every subscriber in this class, so it must be set
     * before any request method runs.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public CirclesListPresenter(CirclesListContract.Model model, CirclesListContract.View rootView) {
        super(model, rootView);
    }
    /**
     * pageNo and pageSize go to the model unchanged; paging rules are left to the model and the
     * view.
     */
    public void getMomentList(String type, int pageNo, int pageSize){
        mModel.getMomentList(type,pageNo,pageSize).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // showLoading runs on the main thread, because the later subscribeOn sets
                    // where this subscribe step runs; the earlier io subscribeOn sets where the
                    // request runs.
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs once whether the request completes, fails or is disposed with the view,
                    // so the loading indicator is hidden however the stream ends.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<CirclesListResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<CirclesListResult>> circlesList) {
                        // isSuccess separates a delivered response from a server-side failure;
                        // transport errors go to onError instead.
                        if (circlesList.isSuccess()){
                            mRootView.response(circlesList.getBody());
                        }else{
                            // A failed response and a thrown error both end in onFail, so the view
                            // has one failure path for the list.
                            mRootView.showMessage(circlesList.getMsg());
                            mRootView.onFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.onFail();
                    }
                });
    }

    /**
     * Sends a like for the given CirclesBean. On success the view gets responseLike; on a failed
     * response only the server message is shown, with no separate failure callback.
     */
    public void getSaveLike(CirclesBean params){
        mModel.getSaveLike(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse circlesList) {
                        if (circlesList.isSuccess()){
                            mRootView.responseLike();
                        }else{
                            mRootView.showMessage(circlesList.getMsg());
                        }
                    }

                    // The parent onError passes the error to errorHandler first.
                    // ErrorHandler.handle then turns it into an ErrorResult, whose message is
                    // shown only when that result is not null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorResult = ErrorHandler.handle(e);
                        if(errorResult != null){
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getSaveLike, but for a favorite, ending in responseFavorite on success.
     */
    public void getSaveFavorite(CirclesBean params){
        mModel.getSaveFavorite(params).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse circlesList) {
                        if (circlesList.isSuccess()){
                            mRootView.responseFavorite();
                        }else{
                            mRootView.showMessage(circlesList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorResult = ErrorHandler.handle(e);
                        if(errorResult != null){
                            mRootView.showMessage(errorResult.getMsg());
                        }

                    }
                });
    }

    /**
     * Takes only the id to cancel, not a CirclesBean. On success the view gets responseCancelLike,
     * and failures are shown as messages.
     */
    public void getSaveCancelLike(String id){
        mModel.getSaveCancelLike(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse circlesList) {
                        if (circlesList.isSuccess()){
                            mRootView.responseCancelLike();
                        }else{
                            mRootView.showMessage(circlesList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorResult = ErrorHandler.handle(e);
                        if(errorResult != null){
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Cancels a favorite by id with the same flow, ending in responseCancelFavorite.
     */
    public void getSaveCancelFavorite(String id){
        mModel.getSaveCancelFavorite(id).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse circlesList) {
                        if (circlesList.isSuccess()){
                            mRootView.responseCancelFavorite();
                        }else{
                            mRootView.showMessage(circlesList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorResult errorResult = ErrorHandler.handle(e);
                        if(errorResult != null){
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }

}
