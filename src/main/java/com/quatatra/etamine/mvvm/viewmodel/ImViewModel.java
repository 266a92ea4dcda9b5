/*
 * Backs the customer-service chat screens. Each method forwards its argument to ImRepository and
 * binds the returned observable to one public SingleLiveEvent through ViewModelUtil, giving every
 * request type its own event to observe. deleteIMOldConversation is the exception: it works
 * directly on the local RongIM conversation store instead of making a repository request. No
 * method calls another, so any sequence of steps is left to the caller.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.CustomMessageBean;
import com.quatatra.etamine.mvp.model.bean.DismissGroupResultBean;
import com.quatatra.etamine.mvp.model.bean.ImGroupsBean;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.IsRfqBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.model.bean.ReportSaveBean;
import com.quatatra.etamine.mvp.model.bean.SaveRfqBean;
import com.quatatra.etamine.mvvm.repository.ImRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ImViewModel extends BaseViewModel {

    /**
     * One repository serves every request here, and it is created with the view model.
     */
    private ImRepository imRepository = new ImRepository();

    public SingleLiveEvent<BaseResponse<Boolean>> mGroupStaffResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<Boolean>> mIsRfqResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mQuestionListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mAnswerListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mCustomerServiceResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<ProductDetailBean>> mProductSnapshotResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse> mSaveRfqResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<InquiryResultBean>> mInquiryResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<List<ImGroupsBean>>> mImGroupsResult = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseResponse<DismissGroupResultBean>> mDismissGroupResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<String>> mReportResult = new SingleLiveEvent<>();


    /**
     * 获取客服信息
     */
    public void getGroupStaff(String groupId) {

        // Every binding in this class passes true as the trailing flag to ViewModelUtil, except
        // getQuestionList, which uses the overload without the flag.
        ViewModelUtil.bindObservable(this, imRepository.getGroupStaff(groupId), mGroupStaffResult, true);
    }

    /**
     * Android端询盘按钮是否显示
     */
    public void getIsRfq(IsRfqBean isRfqBean) {

        ViewModelUtil.bindObservable(this, imRepository.getIsRfq(isRfqBean), mIsRfqResult, true);
    }

    /**
     * 获取问题列表
     */
    public void getQuestionList(String imGroupId) {

        // The WithNullParam variant is used here, as it is for every binding in this class whose
        // event is typed as raw BaseResponse.
        ViewModelUtil.bindObservableWithNullParam(this, imRepository.getQuestionList(imGroupId), mQuestionListResult);
    }

    /**
     * 获取回答列表
     */
    public void getAnswerList(String questionId, String imGroupId) {

        ViewModelUtil.bindObservableWithNullParam(this, imRepository.getAnswerList(questionId, imGroupId), mAnswerListResult, true);
    }

    /**
     * 客服接口
     */
    public void getCustomerService(CustomMessageBean messageBean) {

        ViewModelUtil.bindObservableWithNullParam(this, imRepository.getCustomerService(messageBean), mCustomerServiceResult, true);
    }

    /**
     * 商品快照
     */
    public void getProductSnapshot(String messageBean) {

        ViewModelUtil.bindObservable(this, imRepository.getProductSnapshot(messageBean), mProductSnapshotResult, true);
    }


    /**
     * 保存询盘列表
     */
    public void getSaveRfq(SaveRfqBean saveRfqBean) {

        ViewModelUtil.bindObservableWithNullParam(this, imRepository.getSaveRfq(saveRfqBean), mSaveRfqResult, true);
    }

    /**
     * 获取询盘列表
     */
    public void getInquiryDetail(String imGroupId) {

        ViewModelUtil.bindObservable(this, imRepository.getInquiryDetail(imGroupId), mInquiryResult, true);
    }


    /**
     * 获取客服群列表
     */
    public void getImGroups() {

        ViewModelUtil.bindObservable(this, imRepository.getImGroups(), mImGroupsResult, true);
    }

    /**
     * 注销后解散群
     */
    public void dismissGroup() {

        // This takes no argument, so the repository request decides which groups are dismissed,
        // not the caller.
        ViewModelUtil.bindObservable(this, imRepository.dismissGroup(), mDismissGroupResult, true);
    }

    /**
     * 解散群组,删除本地conversation
     */
    public void deleteIMOldConversation(List<String> IMId) {
        // Each id gets its own removeConversation call and callback, so removals complete
        // independently and one failing id does not stop the others. An empty list does nothing,
        // and a null list throws before any call is made.
        for (int i = 0; i < IMId.size(); i++) {
            // Every id is removed as a GROUP conversation, so an id from another conversation type
            // will not match.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, IMId.get(i), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // This logs once for each id that is removed successfully.
                    LogUtils.debug("删除商品维度IM群组");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            });
        }
    }

    /**
     * 投诉
     */
    public void getSaveComplain(ReportSaveBean bean) {

        ViewModelUtil.bindObservableWithNullParam(this, imRepository.getSaveComplain(bean), mReportResult, true);
    }
}
