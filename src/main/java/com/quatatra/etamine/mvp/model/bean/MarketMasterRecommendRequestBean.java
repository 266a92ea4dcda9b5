/*
 * Paging request with pageNumber and pageSize. Its key is pageNumber, whereas
 * MarketMasterIdRequestBean and NewsFlashRequestBean use pageNum, so the beans are not
 * interchangeable.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class MarketMasterRecommendRequestBean implements Serializable {
    private int pageNumber;
    private int pageSize;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
