package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * One flash-sale session. status: 1 running (counts down to endTime), 5 ended, other values not
 * started (counts down to startTime); times are "yyyy-MM-dd HH:mm:ss".
 */
public class SecKillBean {
    private String screeningId;
    private String status;
    private String statusDesc;
    private String startTime;
    private String endTime;
    private List<ProductDetailBean> commodityList;

    public String getScreeningId() {
        return screeningId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<ProductDetailBean> getCommodityList() {
        return commodityList;
    }
}
