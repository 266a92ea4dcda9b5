/*
 * Loads paged coupon lists and per-goods coupons, and claims a coupon. Each call goes through
 * ViewModelUtil.bindObservable into a dedicated public SingleLiveEvent, with error toasts
 * auto-shown.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.model.bean.CouponListRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.CouponRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

public class CouponViewModel extends BaseViewModel {

    private CouponRepository mRepository = new CouponRepository();

    /**
     * Paged list result wrapped in YSBaseListResponse. In contrast, the goods coupons arrive as a
     * plain List.
     */
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<CouponBean>>> mCouponListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<CouponBean>>> mGetGoodsCouponResult = new SingleLiveEvent<>();

    /**
     * The claim result body is a String.
     */
    public SingleLiveEvent<BaseResponse<String>> mReceiveCouponResult = new SingleLiveEvent<>();

    public void getCouponList(CouponListRequestBean param) {
        ViewModelUtil.bindObservable(this, mRepository.getCouponList(param), mCouponListResult);
    }

    /**
     * The String parameter is passed to the repository as-is.
     */
    public void getGoodsCoupon(String param){
        ViewModelUtil.bindObservable(this, mRepository.getGoodsCoupon(param), mGetGoodsCouponResult);
    }

    /**
     * Each call starts an independent request. Two quick calls yield two results on the same
     * event.
     */
    public void receiveCoupon(String param) {
        ViewModelUtil.bindObservable(this, mRepository.receiveCoupon(param), mReceiveCouponResult);
    }

}
