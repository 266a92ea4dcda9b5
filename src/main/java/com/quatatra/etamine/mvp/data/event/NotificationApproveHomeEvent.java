package com.quatatra.etamine.mvp.data.event;

/**
 * The answer to a join-company request (NotificationApproveEvent): status "1" approves, "0" refuses.
 */
public class NotificationApproveHomeEvent {
    private String status;
    private String businessId;

    public NotificationApproveHomeEvent(String status, String businessId) {
        this.status = status;
        this.businessId = businessId;
    }

    public String getStatus() {
        return status;
    }

    public String getBusinessId() {
        return businessId;
    }
}
