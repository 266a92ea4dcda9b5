package com.quatatra.etamine.mvp.model.bean;

/**
 * Paged coupon list request; status selects the coupon tab.
 */
public class CouponListRequestBean {
    private int pageNum;
    private int pageSize;
    private String status;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
