/*
 * Forwards coupon requests to the inherited commonService: a paged coupon list, the coupons for
 * one product, and claiming a coupon by activity id. Each method returns the service's Observable
 * without subscribing to it.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.model.bean.CouponListRequestBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public class CouponRepository extends BaseRepository{
    public Observable<BaseResponse<YSBaseListResponse<CouponBean>>> getCouponList(CouponListRequestBean couponListRequestBean) {
        return commonService.getCouponList(couponListRequestBean);
    }

    public Observable<BaseResponse<List<CouponBean>>> getGoodsCoupon(String productId) {
        return commonService.getGoodsCoupon(productId);
    }

    /**
     * The payload is typed as a String, and this method does not interpret it.
     */
    public Observable<BaseResponse<String>> receiveCoupon(String activityId) {
        return commonService.receiveCoupon(activityId);
    }
}
