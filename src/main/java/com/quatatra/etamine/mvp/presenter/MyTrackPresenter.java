/*
 * Serves a product list screen: one method loads a page of products from the model's
 * getMyTrackList and another loads filter options. Both use the same RxJava chain, with the
 * request on the io scheduler, delivery on the Android main thread, and disposal tied to the
 * view's lifecycle. Failures reach the view through failList or onFailFilter, and thrown errors go
 * first to the injected RxErrorHandler.
 */
package com.quatatra.etamine.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.contract.MyTrackContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyTrackPresenter extends BasePresenter<MyTrackContract.Model, MyTrackContract.View> {
    /**
     * Field-injected after construction, so it is null inside the constructor; both subscribers
     * are built with it.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MyTrackPresenter(MyTrackContract.Model model, MyTrackContract.View rootView) {
        super(model, rootView);
    }

    //足迹集合
    public void getMyTrackList(ProductListCommitBean bean) {
        // The empty doOnSubscribe and doFinally actions show no loading indicator. The view learns
        // the outcome only through responseList or failList.
        mModel.getMyTrackList(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<ProductBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<ProductBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.responseList(response.getBody());
                        } else {
                            // failList runs before the message is shown, matching the order in
                            // onError.
                            mRootView.failList();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.failList();
                        // A throwable that ErrorHandler.handle maps to null shows no message, but
                        // failList has already been called.
                        ErrorResult errorResult = ErrorHandler.handle(t);
                        if (errorResult != null) {
                            mRootView.showMessage(errorResult.getMsg());
                        }
                    }
                });
    }


    public void getFilterDropList(String categoryId, int activity) {
        // activity is forwarded unchanged. showLoading runs on the main thread because the later
        // subscribeOn(mainThread) sits below doOnSubscribe, and doFinally hides the indicator on
        // any ending, disposal included.
        mModel.getFilterDropList(categoryId, activity)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<FilterDropItemBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<FilterDropItemBean>> response) {
                        if (response.isSuccess()) {
                            // Only the list inside the body reaches the view; a successful
                            // response with a null body would throw here.
                            mRootView.responseFilter(response.getBody().getList());
                        } else {
                            mRootView.onFailFilter();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // No ErrorHandler.handle message is shown here, only what RxErrorHandler
                        // does.
                        mRootView.onFailFilter();
                    }
                });
    }

}
