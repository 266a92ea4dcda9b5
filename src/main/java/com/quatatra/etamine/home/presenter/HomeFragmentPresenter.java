/*
 * Drives the home screen's network requests. Each public method takes a request Observable from
 * the model, runs it on an IO thread, and delivers the result on the main thread, bound to the
 * view's lifecycle. The result then becomes calls on the view. A BaseResponse whose isSuccess is
 * true hands its body to a view callback, while a refused one usually shows its message. Transport
 * errors reach the injected errorHandler through ErrorHandleSubscriber, and only some methods add
 * their own view callback on error. The methods share no state beyond errorHandler, so they do not
 * depend on each other's call order.
 */
package com.quatatra.etamine.home.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.MarketEmotionBean;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.CustomerInfoBean;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.ImGroupsBean;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.frame.data.bean.LibUserInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.Model, HomeFragmentContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor runs. Every request method passes it to its ErrorHandleSubscriber, so requests
     * must start only after injection.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public HomeFragmentPresenter(HomeFragmentContract.Model model, HomeFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Quotation choices for the market-mood dialog.
     */
    public void getDictCategoryCode(DictCategoryCodeBeanNew bean) {
        // The first subscribeOn puts the model's call on an IO thread. The later
        // subscribeOn(mainThread) only decides where doOnSubscribe, placed between the two, runs.
        // observeOn moves onNext and errors back to the main thread for the view.
        mModel.getDictCategoryCode(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DictCategoryCodeResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<DictCategoryCodeResult> response) {
                        if (response.isSuccess()) {
                            // The update check below calls a response(...) method with the same
                            // name. The overload is picked by body type: DictCategoryCodeResult
                            // here, CheckUpdateResult there. getSaveCustomerInfo calls the
                            // no-argument form.
                            mRootView.response(response.getBody());
                        } else {
                            // A refused response only shows the server message; the view gets no
                            // data callback for this request.
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * A refused user-center request means the login is no longer valid: the view gets onFail.
     */
    public void getCustomerCenterInfo(LoginRequestBean bean) {
        mModel.getCustomerCenterInfo(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LibUserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<LibUserInfoBean> response) {
                        if (response.isSuccess()) {
                            mRootView.CustomerCenterInfo(response.getBody());
                        } else {
                            // The message is shown first, then onFail. A transport error never
                            // reaches onFail, because only the base class's onError runs for it.
                            mRootView.showMessage(response.getMsg());
                            mRootView.onFail();
                        }
                    }
                });
    }

    /**
     * Today's market mood split (bullish / steady / bearish).
     */
    public void getEmotionInfo() {
        mModel.getMarketEmotion()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MarketEmotionBean>(errorHandler) {
                    @Override
                    public void onNext(MarketEmotionBean bean) {
                        // There is no isSuccess check here. The model emits MarketEmotionBean
                        // directly rather than inside a BaseResponse, so any emitted bean goes
                        // straight to the view.
                        mRootView.MarketEmotions(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets errorHandler report the failure first; onMarketFail
                        // then tells the view that no mood data arrived.
                        super.onError(t);
                        mRootView.onMarketFail();
                    }
                });
    }

    /**
     * pageNum and pageSize go to the model unchanged, so whether page numbers start at 0 or 1 is
     * decided by the model's endpoint.
     */
    public void getRecommendList(int pageNum, int pageSize) {
        mModel.listHomeRecommend(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<HomeRecommendBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<YSBaseListResponse<HomeRecommendBean>> response) {
                        if (response.isSuccess()) {
                            mRootView.RecommendList(response.getBody());
                        } else {
                            mRootView.showMessage(response.getMsg());
                            // A refused response and a transport error both call RecommendList
                            // with null. RecommendList must therefore accept null as the failure
                            // signal, while a success passes the page body.
                            mRootView.RecommendList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.RecommendList(null);
                    }
                });
    }

    /**
     * Records the user's vote; on success the view reloads the split.
     */
    public void getSaveEmotion(String userId, String userName, String moodType, String votingTime) {
        // The four strings go to the model unchanged; this method neither checks nor formats
        // votingTime.
        mModel.getSaveEmotion(userId, userName, moodType, votingTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // A success carries no body; responseEmotion only signals that the
                            // vote was stored.
                            mRootView.responseEmotion();
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves identity, interests and quotation; the view then saves the mood (response) or just
     * closes the dialog (onDataFail).
     */
    public void getSaveCustomerInfo(CustomerInfoBean bean) {
        mModel.getSaveCustomerInfo(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            // Each outcome reaches the view. A success calls response(), a refusal
                            // shows the message and then calls onDataFail, and a transport error
                            // calls onDataFail after errorHandler has reported it.
                            mRootView.response();
                        } else {
                            mRootView.showMessage(response.getMsg());
                            mRootView.onDataFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onDataFail();
                    }
                });
    }

    /**
     * Unlike most requests here, only a successful response reaches the view; a refused one is
     * dropped without a message.
     */
    public void geCheckUpdate(CheckUpdateBean bean) {
        mModel.geCheckUpdate(bean)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CheckUpdateResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateResult> response) {
                        if (response.isSuccess()) {
                            mRootView.response(response.getBody());
                        }
                    }
                });
    }

    public void getShoppingCarCount() {
        mModel.getShoppingCarCount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ShoppingCarSaveResult>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<ShoppingCarSaveResult> response) {
                        // Besides isSuccess, the body must be non-null, so
                        // responseShoppingCarCount never receives null; any other outcome makes no
                        // view call.
                        if (response.isSuccess() && response.getBody() != null) {
                            mRootView.responseShoppingCarCount(response.getBody());
                        }
                    }
                });
    }

    public void getImGroups() {
        mModel.getImGroups()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ImGroupsBean>>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<ImGroupsBean>> response) {
                        // Unlike the cart count, the body is not null-checked, so responseGroups
                        // receives null if a successful response has no body.
                        if (response.isSuccess()) {
                            mRootView.responseGroups(response.getBody());
                        }
                    }
                });
    }
}
