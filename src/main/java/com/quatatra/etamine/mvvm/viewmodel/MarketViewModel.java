/*
 * Loads the news-flash channels, and one page of news flashes per call, through this ViewModel's
 * own MarketRepository. Each response is posted to its own m-prefixed event.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.NewsFlashBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashChannelBean;
import com.quatatra.etamine.mvp.model.bean.NewsFlashRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.MarketRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

/**
 * News flashes and their channels.
 */
public class MarketViewModel extends BaseViewModel {
    private MarketRepository mRepository = new MarketRepository();

    public SingleLiveEvent<BaseResponse<List<NewsFlashChannelBean>>> mNewsChannelResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<NewsFlashBean>>> mNewFlashBeanListResult = new SingleLiveEvent<>();

    /**
     * Takes no arguments; the channel list comes back whole rather than paged.
     */
    public void getNewsChannel() {
        ViewModelUtil.bindObservable(this, mRepository.getNewsChannel(), mNewsChannelResult);
    }

    /**
     * Every page requested here is delivered to the same mNewFlashBeanListResult event; the
     * request bean is passed through unchanged.
     */
    public void getNewsFlashList(NewsFlashRequestBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getNewsFlashList(bean), mNewFlashBeanListResult);
    }
}
