/*
 * Carries one whole CustomMessageFAQBean. The constructor stores the reference without copying, so
 * later changes the sender makes to the bean are visible through the getter.
 */
package com.quatatra.etamine.im.event;

import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;

/**
 * 发送消息给客服群
 */
public class SendServiceEvent {
    private CustomMessageFAQBean customMessageFAQBean;

    public SendServiceEvent(CustomMessageFAQBean customMessageFAQBean) {
        this.customMessageFAQBean = customMessageFAQBean;
    }

    public CustomMessageFAQBean getCustomMessageFAQBean() {
        return customMessageFAQBean;
    }

    public void setCustomMessageFAQBean(CustomMessageFAQBean customMessageFAQBean) {
        this.customMessageFAQBean = customMessageFAQBean;
    }
}
