/*
 * Feeds a seller's personal page from four independent requests: quote statistics, profile info,
 * seller group statistics and a page of new goods. Each method runs the request on io, delivers on
 * the main thread and is bound to the view's lifecycle. The methods share no state besides the
 * model and the view, so they can be started in any order, and their results can come back in any
 * order. getStatistics and getGroupStaticsSeller drop unsuccessful responses without telling the
 * view.
 */
package com.quatatra.etamine.merchant.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ErrorResult;
import com.quatatra.etamine.utils.ErrorHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.quatatra.etamine.home.bean.MineStatisticsResult;
import com.quatatra.etamine.merchant.bean.GroupStaticsSellerResult;
import com.quatatra.etamine.merchant.contract.MineMerchanContract;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ProductListCommitBean;
import com.quatatra.frame.data.bean.LibUserInfoBean;

/**
 * Seller "mine" page: quote statistics, profile, sales order counts and the new-goods list.
 */
@FragmentScope
public class MineMerchantPresenter extends BasePresenter<MineMerchanContract.Model, MineMerchanContract.View> {
    /**
     * Filled by field injection once the constructor has finished, so it is still null during
     * construction.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public MineMerchantPresenter(MineMerchanContract.Model model, MineMerchanContract.View rootView) {
        super(model, rootView);
    }

    public void getStatistics() {
        // A response with isSuccess false is ignored here, and a thrown error reaches only
        // RxErrorHandler through ErrorHandleSubscriber.
        mModel.getStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<MineStatisticsResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<MineStatisticsResult> response) {
                        if (response.isSuccess()) {
                            mRootView.responseStatistics(response.getBody());
                        }
                    }
                });
    }

    /**
     * The loading pair stops the pull-to-refresh spinner of the view.
     */
    public void getCustomerCenterInfo(LoginRequestBean request) {
        // The inner subscribeOn(mainThread) keeps showLoading on the main thread while the request
        // itself runs on io. doFinally fires on success, error and disposal, so each showLoading
        // is paired with a hideLoading.
        mModel.getCustomerCenterInfo(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LibUserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LibUserInfoBean> response) {
                        // On a server-side failure, userInfoFail comes before the message, so the
                        // view resets first and then shows the text.
                        if (response.isSuccess()) {
                            mRootView.CustomerCenterInfo(response.getBody());
                        } else {
                            mRootView.userInfoFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After RxErrorHandler has seen the throwable, the view gets userInfoFail,
                        // but no message is shown from this method.
                        super.onError(e);
                        mRootView.userInfoFail();
                    }
                });
    }

    public void getGroupStaticsSeller(String businessesId) {
        // Built the same way as getStatistics: only a successful body reaches responseSeller, and
        // other outcomes produce no view call here.
        mModel.getGroupStaticsSeller(businessesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<GroupStaticsSellerResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<GroupStaticsSellerResult> response) {
                        if (response.isSuccess()) {
                            mRootView.responseSeller(response.getBody());
                        }
                    }
                });
    }

    public void getGoodsNewList(ProductListCommitBean request) {
        // The request object carries the paging parameters to the model unchanged. The list body
        // returned is handed whole to the view's response method.
        mModel.getGoodsNewList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<BaseListResponse<ProductDetailBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<ProductDetailBean>> response) {
                        // onFail is called on both failure paths, server-side and thrown, and it
                        // always comes before any message.
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFail runs before ErrorHandler.handle, so the view is told of the
                        // failure even when handle returns null and no message can be shown.
                        super.onError(e);
                        mRootView.onFail();
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }
}
