package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public class BannerRepository extends BaseRepository {

    /**
     * Ads currently shown at the given position code (APP_HOMEPAGE, NEWS_HOMEPAGE ...).
     */
    public Observable<BaseResponse<List<BannerListBean>>> getBannerList(String position) {
        return commonService.getBannerList(position);
    }
}
