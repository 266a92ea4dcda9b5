/*
 * Forwards each market-tab request to the inherited commonService and returns its Observable
 * without subscribing. Each of the four market ViewModels creates its own instance and binds only
 * the calls it needs. Paged endpoints come back wrapped in YSBaseListResponse, while the title and
 * news-channel lists are plain Lists.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MarketMasterIdRequestBean;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendRequestBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashChannelBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.frame.data.bean.LibUserInfoBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Market tab requests: titles, articles, news flashes, market-master topics, mood vote.
 */
public class MarketRepository extends BaseRepository {

    /**
     * Takes a LoginRequestBean but returns LibUserInfoBean, the user record type from the frame
     * library.
     */
    public Observable<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo(LoginRequestBean bean) {
        return commonService.getCustomerCenterInfo(bean);
    }

    public Observable<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode(DictCategoryCodeBeanNew bean) {
        return commonService.getDictCategoryCode(bean);
    }

    /**
     * The vote is sent as four separate Strings in this order. Because all four share one type, a
     * swapped argument still compiles and goes out under the wrong name.
     */
    public Observable<BaseResponse> getSaveEmotion(String userId, String userName, String moodType, String votingTime) {
        return commonService.getSaveEmotion(userId, userName, moodType, votingTime);
    }

    public Observable<BaseResponse<List<MarketTitleBean>>> getMarketTitleList() {
        return commonService.getMarketTitleList();
    }

    /**
     * Maps to getMarketListByKeyword. pageSize comes before pageNum, and both are ints, so passing
     * (1, 20) asks for page 20 with a size of 1, not page 1 with a size of 20.
     */
    public Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketList(String keyword, String strategyId, int pageSize, int pageNum) {
        return commonService.getMarketListByKeyword(keyword, strategyId, pageSize, pageNum);
    }

    public Observable<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketMasterIdData(MarketMasterIdRequestBean bean) {
        return commonService.getMarketMasterIdData(bean);
    }

    public Observable<BaseResponse<YSBaseListResponse<MarketMasterRecommendBean>>> getMarketMasterRecommend(MarketMasterRecommendRequestBean bean) {
        return commonService.getMarketMasterRecommend(bean);
    }

    public Observable<BaseResponse<List<NewsFlashChannelBean>>> getNewsChannel() {
        return commonService.getNewsChannel();
    }

    public Observable<BaseResponse<YSBaseListResponse<NewsFlashBean>>> getNewsFlashList(NewsFlashRequestBean bean) {
        return commonService.getNewsFlashList(bean);
    }
}
