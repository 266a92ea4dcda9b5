/*
 * MVP contract for the home screen. The View lists callbacks for loaded data or failures, and the
 * Model lists calls that fetch that data as RxJava Observables. The halves pair by payload type:
 * getMarketEmotion's MarketEmotionBean matches MarketEmotions, and listHomeRecommend's list
 * matches RecommendList.
 */
package com.quatatra.etamine.home.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.MarketEmotionBean;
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

public interface HomeFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Receives the unwrapped user info that getCustomerCenterInfo returns.
         */
        void CustomerCenterInfo(LibUserInfoBean userInfoBean);

        /**
         * Three separate failure callbacks exist, so a failure can be routed to the part of the
         * screen whose data failed.
         */
        void onFail();

        void onMarketFail();

        void response(DictCategoryCodeResult result);

        /**
         * The overloads of response differ only by argument, so this no-argument form carries no
         * data.
         */
        void response();

        void MarketEmotions(MarketEmotionBean bean);

        /**
         * Has no argument, unlike MarketEmotions, so it signals only that the call finished.
         */
        void responseEmotion();

        void RecommendList(YSBaseListResponse<HomeRecommendBean> result);

        void onDataFail();

        void response(CheckUpdateResult result);

        /**
         * Takes the cart result that getShoppingCarCount returns.
         */
        void responseShoppingCarCount(ShoppingCarSaveResult result);

        void responseGroups(List<ImGroupsBean> groups);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        /**
         * Most calls wrap their payload in BaseResponse, so callers unwrap it before handing it to
         * the View.
         */
        Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew request);

        Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean request);

        /**
         * Unlike the other calls, the mood result comes bare, not inside BaseResponse.
         */
        Observable<MarketEmotionBean> getMarketEmotion();

        /**
         * pageNum and pageSize go through as given; nothing here checks their range.
         */
        Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> listHomeRecommend(int pageNum, int pageSize);

        /**
         * The raw BaseResponse type gives callers no typed payload, only the wrapper.
         */
        Observable<BaseResponse> getSaveEmotion(String userId, String userName, String moodType, String votingTime);

        Observable<BaseResponse> getSaveCustomerInfo(CustomerInfoBean request);

        Observable<BaseResponse<CheckUpdateResult>> geCheckUpdate(CheckUpdateBean request);

        Observable<BaseResponse<ShoppingCarSaveResult>> getShoppingCarCount();

        Observable<BaseResponse<List<ImGroupsBean>>> getImGroups();
    }
}
