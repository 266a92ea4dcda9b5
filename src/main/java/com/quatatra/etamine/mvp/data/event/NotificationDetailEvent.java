/*
 * Holds one detail id string, passed in at construction time.
 */
package com.quatatra.etamine.mvp.data.event;

public class NotificationDetailEvent {
    private String detailId;

    public NotificationDetailEvent(String detailId) {
        this.detailId = detailId;
    }
}
