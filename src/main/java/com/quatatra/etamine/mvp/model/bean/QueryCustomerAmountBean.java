/*
 * Credit amount query request: business source, business number and timestamp, set through setters
 * only.
 */
package com.quatatra.etamine.mvp.model.bean;

public class QueryCustomerAmountBean {
    /**
     * Integer, so it stays null when not set, while timestamp defaults to 0.
     */
    private Integer busiSource;
    private String businessNo;
    private long timestamp;

    public void setBusiSource(Integer busiSource) {
        this.busiSource = busiSource;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
