/*
 * Serves the "mine" page: update check, logout, SMS code, posting moments, page statistics, the
 * pending-payment hint, points list, points tasks and points total, the satisfaction survey,
 * feedback, the moment list, and like and favourite toggles. Every method forwards straight to
 * commonService except the pending-payment call. That call picks a PG-prefixed endpoint when
 * MemberUtils reports a new-system user, as FinanceRepository does. No state is kept, so the
 * methods can be called in any order.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.home.bean.MineStatisticsResult;
import com.quatatra.etamine.home.bean.MyOrderWaitPayResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateBean;
import com.quatatra.etamine.mvp.model.bean.CheckUpdateResult;
import com.quatatra.etamine.mvp.model.bean.CirclesBean;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.mvp.model.bean.FeedbackBean;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;
import com.quatatra.etamine.mvp.model.bean.LogoutBean;
import com.quatatra.etamine.mvp.model.bean.OrderNewListBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageBean;
import com.quatatra.etamine.mvp.model.bean.PostMessageResultBean;
import com.quatatra.etamine.mvp.model.bean.SatisfactionSurveyBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.frame.util.MemberUtils;

import io.reactivex.Observable;

public class MineRepository extends BaseRepository {
    public Observable<BaseResponse<CheckUpdateResult>> getCheckUpdate(CheckUpdateBean checkUpdateBean){
        // Forwards to the service method spelled geCheckUpdate.
        return commonService.geCheckUpdate(checkUpdateBean);
    }

    public Observable<BaseResponse> getLogout(LogoutBean bean){
        return commonService.getLogout(bean);
    }

    /**
     * This is the same commonService.getSmsCode call that LoginRepository.getSmsCode makes.
     */
    public Observable<BaseResponse> getSmsCode(String mobile) {
        return commonService.getSmsCode(mobile);
    }

    public Observable<BaseResponse<PostMessageResultBean>> getSaveMoment(PostMessageBean bean) {
        return commonService.getSaveMoment(bean);
    }
    /**
     * 我的界面 订单 积分等
     */
    public Observable<BaseResponse<MineStatisticsResult>> getStatistics() {
        return commonService.getStatistics();
    }

    /**
     * 我的待付款提示
     */
    public Observable<BaseResponse<MyOrderWaitPayResult>> getMyOrderWaitPayList(OrderNewListBean orderListBean) {
        // The null check short-circuits before isNewSystem(), so a null user and a user whose
        // isNewSystem() is false both fall back to getMyOrderWaitPayList. Example: isNewSystem()
        // true sends the request to getPGMyOrderWaitPayList.
        if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) {
            return commonService.getPGMyOrderWaitPayList(orderListBean);
        }
        return commonService.getMyOrderWaitPayList(orderListBean);
    }

    /**
     * 积分列表
     */
    public Observable<BaseResponse<YSBaseListResponse<IntegralDetailBean>>> getIntegralDetailList(int pageNo, int pageSize) {
        // The page number and size are passed as given, with no range check.
        return commonService.getIntegralDetailList(pageNo, pageSize);
    }

    /**
     * 积分任务
     */
    public Observable<BaseResponse<YSBaseListResponse<IntegralTaskBean>>> getIntegralTaskList(int pageNo, int pageSize) {
        return commonService.getIntegralTaskList(pageNo, pageSize);
    }

    /**
     * 积分总数
     */
    public Observable<BaseResponse<Integer>> getIntegralCount() {
        // The total is typed as Integer rather than int, so callers that unbox it should allow for
        // null.
        return commonService.getIntegralCount();
    }

    /**
     * 满意度调查
     */
    public Observable<BaseResponse<SatisfactionSurveyBean>> saveSatisfactionSurvey(SatisfactionSurveyBean bean) {
        // The survey returns the same bean type it sends, and feedback below does the same with
        // FeedbackBean.
        return commonService.saveSatisfactionSurvey(bean);
    }

    public Observable<BaseResponse<FeedbackBean>> saveFeedback(FeedbackBean bean) {
        return commonService.saveFeedback(bean);
    }

    /**
     * 动态列表
     * @param circlesPageResource
     * @param pageNo
     * @param pageSize
     */
    public Observable<BaseResponse<YSBaseListResponse<CirclesListResult>>> getMomentList(String circlesPageResource, int pageNo, int pageSize) {
        return commonService.getMomentList(circlesPageResource, pageNo, pageSize);
    }

    /**
     * Like and favourite are set with a CirclesBean but cancelled with a single responseId string,
     * so the two directions need different inputs.
     */
    public Observable<BaseResponse> getSaveLike(CirclesBean bean) {
        return commonService.getSaveLike(bean);
    }

    public Observable<BaseResponse> getSaveFavorite(CirclesBean bean) {
        return commonService.getSaveFavorite(bean);
    }

    public Observable<BaseResponse> getSaveCancelLike(String responseId) {
        return commonService.getSaveCancelLike(responseId);
    }

    public Observable<BaseResponse> getSaveCancelFavorite(String responseId) {
        return commonService.getSaveCancelFavorite(responseId);
    }
}
