/*
 * Wraps the message-centre requests as direct commonService calls that return Observables. These
 * are the paged notification list, marking one or all messages, approval status, the red-point
 * count, a greeting string and the message info list.
 */
package com.quatatra.etamine.mvvm.repository;

import com.quatatra.etamine.home.bean.MessageInfoListResult;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.MessageResult;
import com.quatatra.etamine.mvp.model.bean.NotificationApproveResult;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.mvp.model.bean.UpdateMessageBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;

import io.reactivex.Observable;

import java.util.List;

public class MessageCenterRepository extends BaseRepository{
    /**
     * All four arguments go through in the same order, and no value of page, pageSize or status is
     * checked here.
     */
    public Observable<BaseResponse<YSBaseListResponse<NotificationMessageListBean>>> getNotificationMessageList(String messageType, int pageNum, int pageSize, int isRead){
        return commonService.getNotificationMessageList(messageType, pageNum, pageSize, isRead);
    }

    public Observable<BaseResponse> getUpdateMessage(UpdateMessageBean bean){
        return commonService.getUpdateMessage(bean);
    }

    public Observable<BaseResponse> getUpdateAllMessage(){
        return commonService.getUpdateAllMessage();
    }

    public Observable<BaseResponse<NotificationApproveResult>> getApproveStatus(String approvedRecordId){
        return commonService.getApproveStatus(approvedRecordId);
    }

    /**
     * The mobile number is the only argument sent for the count, and nothing here reads the
     * current user.
     */
    public Observable<BaseResponse<MessageResult>> getAppRedPointCount(String mobile){
        return commonService.getAppRedPointCount(mobile);
    }

    public Observable<BaseResponse<String>> getGreeting(){
        return commonService.getGreeting();
    }

    /**
     * The argument is forwarded unchanged to commonService.getMessageInfoList.
     */
    public Observable<BaseResponse<List<MessageInfoListResult>>> getMessageInfoList(String password) {
        return commonService.getMessageInfoList(password);
    }
}
