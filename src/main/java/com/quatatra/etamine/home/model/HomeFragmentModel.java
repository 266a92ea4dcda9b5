/*
 * Model half of the home contract. Each method gets the CommonService Retrofit interface from the
 * repository manager and returns the Observable from the matching call unchanged, with no mapping,
 * retry or error handling here. Subscribing, threading and unwrapping BaseResponse are left to the
 * caller. The constructor passes the manager to the base model, which the methods read as
 * mRepositoryManager.
 */
package com.quatatra.etamine.home.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.MarketEmotionBean;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.mvp.model.api.CommonService;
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

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HomeFragmentModel extends BaseModel implements HomeFragmentContract.Model {
    @Inject
    public HomeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request) {
        // The service is fetched again on every call; whether the repository manager reuses an
        // existing instance is up to it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDictCategoryCode(request);
    }

    @Override
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean request) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCustomerCenterInfo(request);
    }

    @Override
    public Observable<MarketEmotionBean> getMarketEmotion() {
        // Returns the mood response as the service gives it, with no BaseResponse wrapper to
        // unwrap.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketEmotion();
    }

    @Override
    public Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> listHomeRecommend(int pageNum, int pageSize) {
        // Paging values are forwarded unchanged, so a page number or size the server rejects
        // reaches it as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).listHomeRecommend(pageNum, pageSize);
    }

    @Override
    public Observable<BaseResponse> getSaveEmotion(String userId, String userName, String moodType, String votingTime) {
        // All four values, including moodType and votingTime, travel as strings exactly as the
        // caller formatted them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveEmotion(userId, userName, moodType, votingTime);
    }

    @Override
    public Observable<BaseResponse> getSaveCustomerInfo(CustomerInfoBean request) {
        // The request object goes straight to the service, so its fields must already hold what
        // the endpoint expects.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSaveCustomerInfo(request);
    }

    @Override
    public Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean request) {
        // The method name geCheckUpdate matches the contract and the service, so renaming it means
        // changing all three.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).geCheckUpdate(request);
    }

    @Override
    public Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarCount() {
        // Takes no arguments; the request carries nothing from the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShoppingCarCount();
    }

    @Override
    public Observable<BaseResponse<List<ImGroupsBean>>> getImGroups() {
        // The group list comes wrapped in BaseResponse, so callers unwrap it before passing it to
        // responseGroups.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getImGroups();
    }
}
