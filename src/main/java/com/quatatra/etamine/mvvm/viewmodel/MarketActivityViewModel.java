/*
 * Serves the market tab with four independent requests through its own MarketRepository. Each
 * method binds the repository's Observable to the event field of the same name, so a screen
 * observes the field and triggers the request by calling the method. No call here depends on
 * another call's result.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.market.bean.MarketTitleBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvvm.repository.MarketRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

/**
 * The market tab: user info (quotation switch), mood dictionary, mood vote, tab titles.
 */
public class MarketActivityViewModel extends BaseViewModel {
    private MarketRepository mRepository = new MarketRepository();

    /**
     * Bound with an extra false argument that no other call in this class passes; what it changes
     * is defined in ViewModelUtil.
     */
    public SingleLiveEvent<BaseResponse<LibUserInfoBean>> getCustomerCenterInfo = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<DictCategoryCodeResult>> getDictCategoryCode = new SingleLiveEvent<>();
    /**
     * Uses a raw BaseResponse and is the only event bound through bindObservableWithNullParam.
     */
    public SingleLiveEvent<BaseResponse> getSaveEmotion = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<List<MarketTitleBean>>> getMarketTitleList = new SingleLiveEvent<>();

    public void getCustomerCenterInfo(LoginRequestBean bean) {
        ViewModelUtil.bindObservable(this, mRepository.getCustomerCenterInfo(bean), getCustomerCenterInfo, false);
    }

    public void getDictCategoryCode(DictCategoryCodeBeanNew bean) {
        ViewModelUtil.bindObservable(this, mRepository.getDictCategoryCode(bean), getDictCategoryCode);
    }

    /**
     * All four Strings go straight to the repository in the same order.
     */
    public void getSaveEmotion(String userId, String userName, String moodType, String votingTime) {
        ViewModelUtil.bindObservableWithNullParam(this, mRepository.getSaveEmotion(userId, userName, moodType, votingTime), getSaveEmotion);
    }

    public void getMarketTitleList() {
        ViewModelUtil.bindObservable(this, mRepository.getMarketTitleList(), getMarketTitleList);
    }
}
