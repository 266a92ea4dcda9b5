/*
 * Passes message-centre requests from the view layer to MessageCenterRepository. Each public
 * method asks the repository for an observable and hands it to ViewModelUtil together with one of
 * the public SingleLiveEvent fields, so that event carries the outcome. A view observes the field
 * that matches the call it makes. The methods keep no state between calls apart from the shared
 * repository. No call depends on another having run first.
 */
package com.quatatra.etamine.mvvm.viewmodel;

import com.quatatra.etamine.home.bean.MessageInfoListResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MessageResult;
import com.quatatra.etamine.mvp.model.bean.NotificationApproveResult;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.UpdateMessageBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.repository.MessageCenterRepository;
import com.quatatra.etamine.mvvm.utils.ViewModelUtil;
import com.quatatra.mvvm.BaseViewModel;
import com.quatatra.mvvm.SingleLiveEvent;

import java.util.List;

/**
 * @description: 消息中心相关ViewModel
 **/
public class MessageCenterViewModel extends BaseViewModel {
    /**
     * One repository is created per view model, and every request method below goes through it.
     */
    private MessageCenterRepository messageCenterRepository = new MessageCenterRepository();
    /**
     * Each public event is fed by exactly one method below. For example,
     * getNotificationMessageList reports here and getMessageInfoList reports into
     * mMessageInfoListResult.
     */
    public SingleLiveEvent<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>> mNotificationMessageResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> mUpdateMessageResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse> mUpdateAllMessageResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<NotificationApproveResult>> mNotificationApproveResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<MessageResult>> mMessageResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<String>> mGreetingResult = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseResponse<List<MessageInfoListResult>>> mMessageInfoListResult = new SingleLiveEvent<>();

    /**
     * The paging and filter arguments are forwarded unchanged. pageNo, pageSize and isRead are not
     * checked here, so any range limits are left to the repository or the server.
     */
    public void getNotificationMessageList(String type,
                                           int pageNo,
                                           int pageSize,
                                           int isRead) {
        ViewModelUtil.bindObservable(this, messageCenterRepository.getNotificationMessageList(type, pageNo, pageSize, isRead),
                mNotificationMessageResult);
    }

    public void getUpdateMessage(UpdateMessageBean requestBody) {
        // Uses the WithNullParam binding, as getUpdateAllMessage does, and reports into an event
        // typed with a raw BaseResponse.
        ViewModelUtil.bindObservableWithNullParam(this, messageCenterRepository.getUpdateMessage(requestBody),
                mUpdateMessageResult);
    }

    /**
     * Takes no arguments, so the repository call alone decides which messages are affected.
     */
    public void getUpdateAllMessage() {
        ViewModelUtil.bindObservableWithNullParam(this, messageCenterRepository.getUpdateAllMessage(),
                mUpdateAllMessageResult);
    }

    public void getApproveStatus(String appInfoId) {
        ViewModelUtil.bindObservable(this, messageCenterRepository.getApproveStatus(appInfoId),
                mNotificationApproveResult);
    }

    /**
     * lastReadTime is passed on as a string without parsing, so its format must match what the
     * repository expects.
     */
    public void getAppRedPointCount(String lastReadTime) {
        ViewModelUtil.bindObservable(this, messageCenterRepository.getAppRedPointCount(lastReadTime),
                mMessageResult);
    }

    public void getGreeting() {
        ViewModelUtil.bindObservable(this, messageCenterRepository.getGreeting(),
                mGreetingResult);
    }

    public void getMessageInfoList(String tag) {
        ViewModelUtil.bindObservable(this, messageCenterRepository.getMessageInfoList(tag),
                mMessageInfoListResult);
    }
}
