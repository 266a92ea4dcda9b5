/*
 * Gathers the home-screen requests and forwards each to commonService: live list, goods
 * categories, mixed activity, summary recommendations, registration tags, the tag-based
 * recommendation feed, the coupon popup, combined home data, user position and the DouYin
 * callback. No state is held here, so every call is independent and they may run in any order.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.home.bean.DouYinBean;
import com.quatatra.etamine.home.bean.HomeComBineBean;
import com.quatatra.etamine.home.bean.HomeComBineResult;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.UserPositionBean;
import com.quatatra.etamine.mvp.model.bean.AllTypeCommitBean;
import com.quatatra.etamine.mvp.model.bean.AverageResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.mvp.model.bean.HomeLiveBean;
import com.quatatra.etamine.mvp.model.bean.MixActivityResultBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public class HomeRepository extends BaseRepository{

    public Observable<BaseResponse<List<HomeLiveBean>>> getLiveList() {
        return commonService.getLiveList();
    }


    /**
     * The bean is passed through unchanged.
     */
    public Observable<BaseResponse<List<GoodsAllTypeResult>>> getGoodsAllTypes(AllTypeCommitBean bean){
        return commonService.getGoodsAllTypes(bean);
    }

    public Observable<BaseResponse<MixActivityResultBean>> getMixActivity() {
        return commonService.getMixActivity();
    }

    /**
     * 汇总推荐列表
     */
    public Observable<BaseResponse<List<AverageResult>>> getAverageList(){
        return commonService.getAverageList();
    }

    /**
     * 注册标签
     */
    public Observable<BaseResponse<List<RegisterTagResultBean>>> registerGetTags() {
        // This is the same commonService.registerGetTags call that
        // NewRegisterRepository.registerGetTags makes, so both return the same list type.
        return commonService.registerGetTags();
    }

    /**
     * 提交标签
     */
    public Observable<BaseResponse> registerSaveTags(RegisterTagRequestBean bean) {
        // Shares commonService.registerSaveTags with NewRegisterRepository, so a change to that
        // service signature affects both repositories.
        return commonService.registerSaveTags(bean);
    }


    /**
     * 推荐流内容
     */
    public Observable<BaseResponse<YSBaseListResponse<HomeRecommendBean>>> getRecommendListByTag(int pageNo, int pageSize,String tag) {
        // The page number, page size and tag go through as given with no bounds check. A zero or
        // negative page number reaches the service unchanged.
        return commonService.getRecommendListByTag(pageNo, pageSize, tag);
    }

    /**
     * 优惠券弹框
     */
    public Observable<BaseResponse<List<CouponBean>>> getCouponAlert() {
        return commonService.getCouponAlert();
    }

    /**
     * 首页数据聚合
     */
    public Observable<BaseResponse<HomeComBineResult>> getHomeComBine(HomeComBineBean comBineBean) {
        return commonService.getHomeComBine(comBineBean);
    }

    /**
     * 定位地址
     * @param positionBean
     */
    public Observable<BaseResponse> saveUserPosition(UserPositionBean positionBean){
        // Returns a raw BaseResponse with no payload type declared for the saved position.
        return commonService.saveUserPosition(positionBean);
    }

    /**
     * 抖音
     */
    public Observable<BaseResponse> getDouYinCallBack(DouYinBean douYinBean){
        return commonService.getDouYinCallBack(douYinBean);
    }

}
