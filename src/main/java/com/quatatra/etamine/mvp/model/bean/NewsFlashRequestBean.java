/*
 * Search and paging request for news flashes, holding a channel category, a content keyword, a
 * page number and a page size. The String fields stay null when unset. The int fields default to
 * 0, so a request built without setPageSize carries a page size of 0.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class NewsFlashRequestBean implements Serializable {
    private String channelCategory;
    private String content;
    private int pageNum;
    private int pageSize;

    public String getChannelCategory() {
        return channelCategory;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
