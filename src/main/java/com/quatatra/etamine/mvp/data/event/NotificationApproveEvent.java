package com.quatatra.etamine.mvp.data.event;

import com.quatatra.etamine.mvp.model.bean.NotificationResult;

/**
 * A request to join the user's company (command 070708) that waits for approval.
 */
public class NotificationApproveEvent {
    private NotificationResult.MessageInfoBean messageInfoBean;

    public NotificationApproveEvent(NotificationResult.MessageInfoBean messageInfoBean) {
        this.messageInfoBean = messageInfoBean;
    }

    public NotificationResult.MessageInfoBean getMessageInfoBean() {
        return messageInfoBean;
    }
}
