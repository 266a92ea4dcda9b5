package com.quatatra.etamine.mvp.data.event;

/**
 * The "order" button of a quotation message was tapped.
 */
public class RfqConfirmOrderEvent {
    private String rfqInfoId;

    public RfqConfirmOrderEvent(String rfqInfoId) {
        this.rfqInfoId = rfqInfoId;
    }

    public String getRfqInfoId() {
        return rfqInfoId;
    }
}
