/*
 * Drives the seller home fragment: each public method calls one model method, runs it on the io
 * scheduler, delivers on the Android main thread, binds it to the view's lifecycle and forwards
 * the body to a view callback. Only a successful first page of the recommendation list triggers
 * the private survey-status request, and only getMerChantList calls onFail on the view. In the
 * other methods transport errors reach just the injected RxErrorHandler, and the update check and
 * survey status drop unsuccessful responses silently.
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
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageBean;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;
import com.quatatra.etamine.merchant.bean.TipSupplierResult;
import com.quatatra.etamine.merchant.contract.MerchantHomeContract;
import com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import java.util.List;

/**
 * Seller home: recommendations, update check, goods categories, supplier counters, latest
 * inquiries and the satisfaction survey.
 */
@FragmentScope
public class HomeMerchantPresenter extends BasePresenter<MerchantHomeContract.Model, MerchantHomeContract.View> {
    /**
     * Field-injected after the constructor runs, so it must not be used inside the constructor.
     * Every subscriber here is built with it later.
     */
    @Inject
    RxErrorHandler errorHandler;

    /**
     * Model and view come from the fragment's component, and BasePresenter keeps them as mModel
     * and mRootView.
     */
    @Inject
    public HomeMerchantPresenter(MerchantHomeContract.Model model, MerchantHomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * After the first page the survey status decides whether the survey row is shown.
     */
    public void getMerChantList(int pageNum, int pageSize) {
        // bindToLifecycle disposes the request when the view's lifecycle ends, so callbacks do not
        // reach a finished view.
        mModel.getMerChantList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<HomeRecommendBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<HomeRecommendBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.RecommendList(response.getBody());
                            // Example: pageNum 1 loads recommendations and then asks for the
                            // survey status. pageNum 2 or later only passes the list to the view,
                            // without a second survey request.
                            if (pageNum == 1) {
                                getSatisfactionSurveyStatus();
                            }
                        } else {
                            // A server-side failure still counts as a failed load for the view
                            // before the message is shown.
                            mRootView.onFail();
                            mRootView.showMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the throwable to RxErrorHandler first. The view then
                        // gets onFail and, when ErrorHandler.handle yields a result, that result's
                        // message.
                        super.onError(e);
                        mRootView.onFail();
                        ErrorResult errorInfo = ErrorHandler.handle(e);
                        if (errorInfo != null) {
                            mRootView.showMessage(errorInfo.getMsg());
                        }
                    }
                });
    }

    /**
     * Private and called only after a successful first page. A non-success response is ignored and
     * errors reach only RxErrorHandler, so the view receives nothing when this request fails.
     */
    private void getSatisfactionSurveyStatus() {
        mModel.getSatisfactionSurveyStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        if (response.isSuccess()) {
                            mRootView.responseSurvey(response.getBody());
                        }
                    }
                });
    }

    public void geCheckUpdate(CheckUpdateBean bean) {
        mModel.geCheckUpdate(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckUpdateResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateResult> response) {
                        // Non-success responses are dropped with no message, so a failed update
                        // check is invisible to the user.
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        }
                    }
                });
    }

    public void getGoodsAllTypes(AllTypeCommitBean bean) {
        mModel.getGoodsAllTypes(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GoodsAllTypeResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<GoodsAllTypeResult>> response) {
                        // Unlike the update check, a failed category request shows the server
                        // message.
                        if (response.isSuccess()) {
                            mRootView.responseAllType(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getTipSupplier(String supplierId) {
        mModel.getTipSupplier(supplierId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TipSupplierResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<TipSupplierResult> response) {
                        // A success with a null body takes the else branch, so responseTip never
                        // sees null. The view then shows whatever getMsg returns for that success.
                        if (response.isSuccess() && response.getBody() != null) {
                            mRootView.responseTip(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getSupplierRFQList(MyQuoteManageBean bean) {
        mModel.getSupplierRFQList(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<MyQuoteManageResult>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<MyQuoteManageResult>> response) {
                        // The body goes to OnResultList as is, and a null body on success is not
                        // filtered here.
                        if (response.isSuccess()) {
                            mRootView.OnResultList(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void saveSatisfactionSurvey(SatisfactionSurveyBean bean) {
        // Order matters. The first subscribeOn(io) runs the request on io, while the later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally hides the loading indicator after success, error or disposal.
        mModel.saveSatisfactionSurvey(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<SatisfactionSurveyBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<SatisfactionSurveyBean> response) {
                        if (response.isSuccess()) {
                            // The saved survey bean goes to the same view method name that the
                            // update check uses.
                            mRootView.response(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
}
