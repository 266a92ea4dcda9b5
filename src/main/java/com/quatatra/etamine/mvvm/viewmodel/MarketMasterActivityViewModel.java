/*
 * Requests recommended market-master entries with a request bean and binds the paged
 * YSBaseListResponse to marketMasterRecommend.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.MarketRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

public class MarketMasterActivityViewModel extends BaseViewModel {
    private MarketRepository mRepository = new MarketRepository();

    /**
     * Named without the get prefix, unlike getMarketMasterRecommend, the method that fills it, so
     * observers must reference marketMasterRecommend.
     */
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<MarketMasterRecommendBean>>> marketMasterRecommend = new SingleLiveEvent<>();

    /**
     * The request bean goes to the repository unchanged.
     */
    public void getMarketMasterRecommend(MarketMasterRecommendRequestBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getMarketMasterRecommend(bean), marketMasterRecommend);
    }
}
