/*
 * Loads the home screen's data by turning HomeRepository observables into results on the public
 * SingleLiveEvent fields that the screen observes. Most methods are one-line bindings: each hands
 * a repository observable, this view model and one event to ViewModelUtil, so every request type
 * has its own event. getHomeData instead fires four requests at once, tags each response with a
 * request code, and routes it to the same events the single-request methods use. getDouYinCallBack
 * first waits for the device OAID from the Umeng SDK and only then sends its report.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.quatatra.etamine.home.bean.DouYinBean;
import com.quatatra.etamine.home.bean.HomeComBineBean;
import com.quatatra.etamine.home.bean.HomeComBineResult;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.UserPositionBean;
import com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean;
import com.quatatra.etamine.mvp.model.bean.AverageResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.HomeLiveBean;
import com.quatatra.etamine.mvp.model.bean.MixActivityResultBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.HomeRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 首页ViewModel
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * One repository serves every request in this view model, and it is created with the view
     * model, so no setup call is needed first.
     */
    private HomeRepository mRepository = new HomeRepository();
    /**
     * This separate BaseViewModel is used only by getDouYinCallBack, so that request is bound to
     * this instance rather than to the home view model itself.
     */
    private BaseViewModel viewModel = new BaseViewModel();
    public SingleLiveEvent<BaseResponse<List<HomeLiveBean>>> mLiveListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<GoodsAllTypeResult>>> mGoodsAllTypesResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<MixActivityResultBean>> mMixActivityResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<AverageResult>>> mAverageListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<RegisterTagResultBean>>> mRegisterGetTagsResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mRegisterSaveTagsResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> mRecommendListByTagResult = new SingleLiveEvent<>();

    /**
     * This event has the same type as mGoodsAllTypesResult and is fed by the same repository call;
     * only the request bean and this separate event keep topic results apart from goods-type
     * results.
     */
    public SingleLiveEvent<BaseResponse<List<GoodsAllTypeResult>>> mTopicResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<CouponBean>>> mCouponListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<HomeComBineResult>> mHomeComBineResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mSaveUserPosition = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mDouYinResult = new SingleLiveEvent<>();


    /**
     * 直播列表
     */
    public void getLiveList() {
        ViewModelUtil.bindObservable(this, mRepository.getLiveList(), mLiveListResult);
    }

    /**
     * 商品列表
     */
    public void getGoodsAllTypes(AllTypeCommitBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getGoodsAllTypes(bean), mGoodsAllTypesResult);
    }

    /**
     * 话题列表
     */
    public void getTopic(AllTypeCommitBean bean) {
        // This reuses getGoodsAllTypes, so the bean decides which list comes back. Delivering to
        // mTopicResult means a topic load never fires observers of mGoodsAllTypesResult;
        // getHomeData uses AllTypeCommitBean(2) for this list.
        ViewModelUtil.bindObservable(this, mRepository.getGoodsAllTypes(bean), mTopicResult);
    }

    /**
     * 混采列表
     */
    public void getMixActivity() {
        ViewModelUtil.bindObservable(this, mRepository.getMixActivity(), mMixActivityResult);
    }

    /**
     * 拼单轮播
     */
    public void getAverageList() {
        ViewModelUtil.bindObservable(this, mRepository.getAverageList(), mAverageListResult);
    }

    /**
     * 首页加载标签
     */
    public void registerGetTags() {
        ViewModelUtil.bindObservable(this, mRepository.registerGetTags(), mRegisterGetTagsResult);
    }

    /**
     * 保存首页标签
     */
    public void registerSaveTags(RegisterTagRequestBean title) {
        // The WithNullParam variant is used here, as it is for every binding in this class to an
        // event typed as raw BaseResponse.
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.registerSaveTags(title), mRegisterSaveTagsResult);
    }

    /*
     * 根据首页标签加载商品列表
     * */
    public void getRecommendListByTag(int pageNo, int pageSize, String tagCode) {
        // All three arguments go to the repository unchanged, so the caller drives paging by
        // passing the next page number.
        ViewModelUtil.bindObservable(this, mRepository.getRecommendListByTag(pageNo, pageSize, tagCode), mRecommendListByTagResult);
    }

    /**
     * 首页统一调用
     */
    @SuppressLint("CheckResult")
    public void getHomeData() {
        // merge subscribes to all four sources together, so the requests run concurrently on the
        // io scheduler and responses arrive in completion order, not argument order. For example,
        // if the topic request finishes first, mTopicResult is set before mLiveListResult. Each
        // map step stamps a request code because the merged stream is typed only as raw
        // BaseResponse, and onNext has no other way to tell the four apart.
        Observable.mergeDelayError(
                mRepository.getLiveList().map(new Function<BaseResponse<List<HomeLiveBean>>, BaseResponse<List<HomeLiveBean>>>() {
                    @Override
                    public BaseResponse<List<HomeLiveBean>> apply(@NonNull BaseResponse<List<HomeLiveBean>> response) throws Exception {
                        response.setRequestCode("live");
                        return response;
                    }
                }),
                mRepository.getAverageList().map(new Function<BaseResponse<List<AverageResult>>, BaseResponse<List<AverageResult>>>() {
                    @Override
                    public BaseResponse<List<AverageResult>> apply(@NonNull BaseResponse<List<AverageResult>> response) throws Exception {
                        response.setRequestCode("average");
                        return response;
                    }
                }),
                mRepository.getGoodsAllTypes(new AllTypeCommitBean(1)).map(new Function<BaseResponse<List<GoodsAllTypeResult>>, BaseResponse<List<GoodsAllTypeResult>>>() {
                    @Override
                    public BaseResponse<List<GoodsAllTypeResult>> apply(@NonNull BaseResponse<List<GoodsAllTypeResult>> response) throws Exception {
                        response.setRequestCode("allType");
                        return response;
                    }
                }),
                mRepository.getGoodsAllTypes(new AllTypeCommitBean(2)).map(new Function<BaseResponse<List<GoodsAllTypeResult>>, BaseResponse<List<GoodsAllTypeResult>>>() {
                    @Override
                    public BaseResponse<List<GoodsAllTypeResult>> apply(@NonNull BaseResponse<List<GoodsAllTypeResult>> response) throws Exception {
                        response.setRequestCode("topic");
                        return response;
                    }
                })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                LogUtils.error("getHomeData");

                // A failed response shows its message, or the fixed fallback text when the message
                // is null. It is not dropped: it still reaches the routing below and is set on its
                // event, so observers must check isSuccess themselves.
                if (!baseResponse.isSuccess()){
                    if (baseResponse.getMsg()!=null){
                        ToastUtil.show2Txt(baseResponse.getMsg());
                    }else {
                        ToastUtil.show2Txt("系统开小差了");
                    }

                }


                // A response with a null or empty request code matches no branch and is discarded;
                // every response from this merge carries one of the four codes set above.
                if (!TextUtils.isEmpty(baseResponse.getRequestCode())) {
                    if (baseResponse.getRequestCode().equals("allType")) {
                        // The events are initialised along with the object, so these checks matter
                        // only if a caller has set one of the public fields to null.
                        if (mGoodsAllTypesResult != null) {
                            mGoodsAllTypesResult.setValue(baseResponse);
                        }
                    } else if (baseResponse.getRequestCode().equals("live")) {
                        if (mLiveListResult != null)
                            mLiveListResult.setValue(baseResponse);
                    } else if (baseResponse.getRequestCode().equals("average")) {
                        if (mAverageListResult != null)
                            mAverageListResult.setValue(baseResponse);
                    } else if (baseResponse.getRequestCode().equals("topic")) {
                        if (mTopicResult != null)
                            mTopicResult.setValue(baseResponse);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error(e.getMessage());
                ToastUtil.show2Txt("系统开小差了");
            }

            @Override
            public void onComplete() {
                LogUtils.error("onComplete--getHomeData");
            }
        });
    }

    /**
     * 获取优惠卷
     */
    public void getCouponAlert() {
        ViewModelUtil.bindObservable(this, mRepository.getCouponAlert(), mCouponListResult);
    }

    /**
     * Home 拼单区域
     */
    public void getHomeComBine(HomeComBineBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getHomeComBine(bean), mHomeComBineResult);
    }

    /**
     * 首次地址保存
     */
    public void SaveUserPosition(UserPositionBean bean) {
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.saveUserPosition(bean), mSaveUserPosition);
    }

    /**
     * 抖音回调
     */
    public void getDouYinCallBack(Context context, String eventType) {
        try {
            // getOaid reports the id through the callback, so the request is built and sent only
            // when an id is delivered. It is skipped entirely when the id is null.
            UMConfigure.getOaid(context, oaid -> {
                if (oaid != null) {
                    DouYinBean douYinBean = new DouYinBean();
                    douYinBean.setEventType(eventType);
                    douYinBean.setImei(null);
                    douYinBean.setOaid(oaid);
                    // This is bound to the separate viewModel field rather than to this view
                    // model, but the result still goes to mDouYinResult.
                    ViewModelUtil.bindObservableWithNullParam(viewModel, mRepository.getDouYinCallBack(douYinBean), mDouYinResult);
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown out of the getOaid call itself reach here; they are logged
            // and the caller is not told.
            LogUtils.error(ex);
        }
    }
}
