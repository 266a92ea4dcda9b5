/*
 * Holds the paging values, supplier id and status filter of an inquiry list request, with no
 * validation.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page request of the inquiries sent to a supplier.
 */
public class MyQuoteManageBean implements Serializable {
    /**
     * Null until set. The setter stores the caller's list itself, so later edits to that list
     * change this request.
     */
    private List<String> rfqStatus;
    /**
     * The int fields start at 0 if they are never set.
     */
    private int pageNum;
    private int pageSize;
    private String supplierId;

    public List<String> getRfqStatus() {
        return rfqStatus;
    }

    public void setRfqStatus(List<String> rfqStatus) {
        this.rfqStatus = rfqStatus;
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

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
