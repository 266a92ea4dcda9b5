/*
 * Loads article pages for the market fragment in two ways: by keyword and strategy, or by a
 * market-master request bean. Both go through this ViewModel's own MarketRepository. The two
 * results share a type but go to separate events, so an observer of one event does not receive
 * pages loaded by the other.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MarketMasterIdRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.MarketRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

/**
 * Article lists: by strategy / keyword (headlines) and by market-master topic.
 */
public class MarketFragmentViewModel extends BaseViewModel {
    private MarketRepository mRepository = new MarketRepository();

    public SingleLiveEvent<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketList = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<MarketBean>>> getMarketMasterIdData = new SingleLiveEvent<>();

    /**
     * pageSize comes before pageNum, as in the repository; for example, (…, 10, 2) asks for the
     * second page of ten.
     */
    public void getMarketList(String keyword, String strategyId, int pageSize, int pageNum) {
        ViewModelUtil.bindObservable(this, mRepository.getMarketList(keyword, strategyId, pageSize, pageNum), getMarketList);
    }

    public void getMarketMasterIdData(MarketMasterIdRequestBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getMarketMasterIdData(bean), getMarketMasterIdData);
    }
}
