/*
 * Holds a boxed Boolean, so the flag can also be null; getService returns whatever the constructor
 * or setter last stored.
 */
package com.quatatra.etamine.im.event;

/**
 * 当前是否为客服会话的状态事件
 */
public class MyMessageServiceSendStatusEvent {
    private Boolean isService;
    public MyMessageServiceSendStatusEvent(Boolean isService) {
        this.isService = isService;
    }

    public Boolean getService() {
        return isService;
    }

    public void setService(Boolean service) {
        isService = service;
    }
}
