/*
 * Holds the paging values and supplier id of a quote list request as a plain serializable holder.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

public class ProductQuoteListRequestBean implements Serializable {
    /**
     * Both paging ints default to 0 when never set and are not range-checked.
     */
    private int pageNum;
    private int pageSize;
    private String supplierId;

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
