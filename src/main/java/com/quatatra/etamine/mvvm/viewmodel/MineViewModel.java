/*
 * Turns the account-page requests of MineRepository into fire-and-forget methods. These cover the
 * update check, SMS code, logout, posting and listing moments, statistics, orders awaiting
 * payment, points, surveys, feedback, and like or favourite toggles. Each method builds one
 * observable from the shared repository and passes it, with its own SingleLiveEvent, to
 * ViewModelUtil. Views read outcomes only from the public fields. The calls are independent and
 * keep no state of their own, so they may be made in any order and repeated, and each repeat asks
 * the repository again.
 */
package com.quatatra.etamine.mvvm.viewmodel;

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
import com.quatatra.etamine.mvvm.repository.MineRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

/**
 * @description: 我的 相关ViewModel
 **/
public class MineViewModel extends BaseViewModel {
    /**
     * Created together with the view model and shared by all methods; it is never replaced.
     */
    private MineRepository mineRepository = new MineRepository();
    /**
     * There is one event per method, and a view observes the field paired with the call it makes.
     * For example, getIntegralCount reports into mIntegralCountResult as a BaseResponse wrapping
     * an Integer.
     */
    public SingleLiveEvent<BaseResponse<CheckUpdateResult>> mCheckUpdateResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<String>> mSmsCodeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<LogoutBean>> mLogoutResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<PostMessageResultBean>> mPostMessageResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<MineStatisticsResult>> mMineStatisticsResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<MyOrderWaitPayResult>> mMyOrderWaitPayResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<IntegralDetailBean>>> mIntegralDetailResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<IntegralTaskBean>>> mIntegralTaskResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<Integer>> mIntegralCountResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<SatisfactionSurveyBean>> mSatisfactionSurveyResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<FeedbackBean>> mFeedbackResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<CirclesListResult>>> mCirclesListResult = new SingleLiveEvent<>();
    /**
     * These four toggle events carry an untyped BaseResponse and are fed through the WithNullParam
     * binding.
     */
    public SingleLiveEvent<BaseResponse> mSaveLikeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> mSaveFavoriteResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> mSaveCancelLikeResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> mSaveCancelFavoriteResult = new SingleLiveEvent<>();

    /**
     * Passes false as the trailing flag, whereas every other call here that gives the flag passes
     * true. What the flag does is decided inside ViewModelUtil.
     */
    public void getCheckUpdate(CheckUpdateBean requestBody) {
        ViewModelUtil.bindObservable(this, mineRepository.getCheckUpdate(requestBody),
                mCheckUpdateResult, false);
    }

    /**
     * Uses the WithNullParam binding with no flag, as getLogout does. The mobile string goes to
     * the repository without any check.
     */
    public void getSmsCode(String mobile) {
        ViewModelUtil.bindObservableWithNullParam(this, mineRepository.getSmsCode(mobile),
                mSmsCodeResult);
    }

    public void getLogout(LogoutBean requestBody) {
        ViewModelUtil.bindObservableWithNullParam(this, mineRepository.getLogout(requestBody),
                mLogoutResult);
    }

    public void getSaveMoment(PostMessageBean requestBody) {
        ViewModelUtil.bindObservable(this, mineRepository.getSaveMoment(requestBody),
                mPostMessageResult);
    }

    public void getStatistics() {
        ViewModelUtil.bindObservable(this, mineRepository.getStatistics(),
                mMineStatisticsResult, true);
    }

    public void getMyOrderWaitPayList(OrderNewListBean requestBody) {
        ViewModelUtil.bindObservable(this, mineRepository.getMyOrderWaitPayList(requestBody),
                mMyOrderWaitPayResult, true);
    }

    /**
     * pageNo and pageSize are forwarded as given, and any paging arithmetic is left to the
     * repository or the server. getIntegralTaskList and getMomentList pass their paging values
     * through the same way.
     */
    public void getIntegralDetailList(int pageNo,
                                      int pageSize) {
        ViewModelUtil.bindObservable(this, mineRepository.getIntegralDetailList(pageNo, pageSize),
                mIntegralDetailResult, true);
    }

    public void getIntegralTaskList(int pageNo,
                                    int pageSize) {
        ViewModelUtil.bindObservable(this, mineRepository.getIntegralTaskList(pageNo, pageSize),
                mIntegralTaskResult, true);
    }

    public void getIntegralCount() {
        ViewModelUtil.bindObservable(this, mineRepository.getIntegralCount(),
                mIntegralCountResult, true);
    }

    public void saveSatisfactionSurvey(SatisfactionSurveyBean requestBody) {
        ViewModelUtil.bindObservable(this, mineRepository.saveSatisfactionSurvey(requestBody),
                mSatisfactionSurveyResult, true);
    }

    public void saveFeedback(FeedbackBean requestBody) {
        ViewModelUtil.bindObservable(this, mineRepository.saveFeedback(requestBody),
                mFeedbackResult, true);
    }

    public void getMomentList(String momentType,
                              int pageNo,
                              int pageSize) {
        ViewModelUtil.bindObservable(this, mineRepository.getMomentList(momentType, pageNo, pageSize),
                mCirclesListResult, true);
    }

    /**
     * Like and favourite take a CirclesBean, but their cancel counterparts take a plain String.
     * Callers therefore supply different inputs to set a like or favourite and to undo it.
     */
    public void getSaveLike(CirclesBean requestBody) {
        ViewModelUtil.bindObservableWithNullParam(this, mineRepository.getSaveLike(requestBody),
                mSaveLikeResult, true);
    }

    public void getSaveFavorite(CirclesBean requestBody) {
        ViewModelUtil.bindObservableWithNullParam(this, mineRepository.getSaveFavorite(requestBody),
                mSaveFavoriteResult, true);
    }

    /**
     * requestBody is a String here and is forwarded unchanged. The result lands in
     * mSaveCancelLikeResult, which is separate from the like event, so a view needs both observers
     * to follow a toggle.
     */
    public void getSaveCancelLike(String requestBody) {
        ViewModelUtil.bindObservableWithNullParam(this, mineRepository.getSaveCancelLike(requestBody),
                mSaveCancelLikeResult, true);
    }

    public void getSaveCancelFavorite(String requestBody) {
        ViewModelUtil.bindObservableWithNullParam(this, mineRepository.getSaveCancelFavorite(requestBody),
                mSaveCancelFavoriteResult, true);
    }
}
