/*
 * Fetches banner-style image lists for a given location string. Each public method routes the same
 * repository call to a different SingleLiveEvent, so banners, launch images and various ads can be
 * observed separately. Networking, threading, error toasts and disposal are handled by
 * ViewModelUtil.bindObservable.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvvm.repository.BannerRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

public class BannerViewModel extends BaseViewModel {

    /**
     * A single repository instance is shared by all five loaders.
     */
    private BannerRepository mRepository = new BannerRepository();

    /**
     * The public result fields are assigned at construction and never reassigned, so observers can
     * subscribe before a load is triggered.
     */
    public SingleLiveEvent<BaseResponse<List<BannerListBean>>> mBannerListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<BannerListBean>>> mLaunchResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<BannerListBean>>> mAdBannerListResult = new SingleLiveEvent<>();

    /**
     * 弹窗广告
     */
    public SingleLiveEvent<BaseResponse<List<BannerListBean>>> mPopUpAdListResult = new SingleLiveEvent<>();

    /**
     * 浮动广告
     */
    public SingleLiveEvent<BaseResponse<List<BannerListBean>>> mFloatAdListResult = new SingleLiveEvent<>();

    /**
     * Every loader calls getBannerList; the only difference is which event receives the result.
     * The location argument alone decides what the backend returns.
     */
    public void getBannerList(String location) {
        ViewModelUtil.bindObservable(this, mRepository.getBannerList(location), mBannerListResult);
    }

    /**
     * Two loaders that share a location still deliver to separate events, so their observers do
     * not interfere with each other.
     */
    public void getAdBannerList(String location) {
        ViewModelUtil.bindObservable(this, mRepository.getBannerList(location), mAdBannerListResult);
    }

    public void getPopUpAdList(String location) {
        ViewModelUtil.bindObservable(this, mRepository.getBannerList(location), mPopUpAdListResult);
    }

    public void getFloatAdList(String location) {
        ViewModelUtil.bindObservable(this, mRepository.getBannerList(location), mFloatAdListResult);
    }

    /**
     * Launch images come through the same banner endpoint.
     */
    public void getLaunchImage(String location) {
        ViewModelUtil.bindObservable(this, mRepository.getBannerList(location), mLaunchResult);
    }
}
