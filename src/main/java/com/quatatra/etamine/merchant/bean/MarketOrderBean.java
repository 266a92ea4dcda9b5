/*
 * Carries the paging and filter values of a sales order list request as a plain serializable
 * holder: callers set each field and read it back through its accessor, and nothing is checked or
 * derived.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * Page request of the seller's sales orders, optionally filtered by confirm status.
 */
public class MarketOrderBean implements Serializable {
    private String comfirmStatus;
    /**
     * Both paging ints are 0 until set, because int fields default to 0. Any value is accepted,
     * including negatives.
     */
    private int pageNum;
    private int pageSize;
    private String businessesId;

    public String getComfirmStatus() {
        return comfirmStatus;
    }

    public void setComfirmStatus(String comfirmStatus) {
        this.comfirmStatus = comfirmStatus;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getBusinessesId() {
        return businessesId;
    }

    public void setBusinessesId(String businessesId) {
        this.businessesId = businessesId;
    }
}
