/*
 * Holds the paging values, supplier id and search keyword of a product list request as a plain
 * serializable holder, with no validation.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

public class ProductAddListRequestBean implements Serializable {
    /**
     * Page number and size stay 0 if they are never set, and any int is accepted.
     */
    private int pageNum;
    private int pageSize;
    private String supplierId;
    private String keyword;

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

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
