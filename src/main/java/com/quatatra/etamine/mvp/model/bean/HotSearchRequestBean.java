/*
 * Paged request for hot search words: pageSize, pageNumber and a channel string. The page fields
 * are ints that default to 0, and no value is checked here.
 */
package com.quatatra.etamine.mvp.model.bean;

public class HotSearchRequestBean {
    private int pageSize;
    private int pageNumber;
    private String channel;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
