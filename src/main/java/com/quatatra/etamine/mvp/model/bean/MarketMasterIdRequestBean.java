/*
 * Paging request for one special, identified by specialId, with an int page number and page size.
 * Both paging fields default to 0 when not set. The class itself does not say whether pages count
 * from 0 or 1.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class MarketMasterIdRequestBean implements Serializable {
    private String specialId;
    private int pageNum;
    private int pageSize;

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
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
}
