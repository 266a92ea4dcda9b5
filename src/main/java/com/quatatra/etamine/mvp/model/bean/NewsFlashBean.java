/*
 * Mutable news flash item holding an id, content, a release time and a third category, all as text
 * with plain accessors. releaseTime stays a String, so any sorting or formatting by time needs
 * parsing first. A null from any getter means the field was never filled.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class NewsFlashBean implements Serializable {
    private String newsFlashId;
    private String content;
    private String releaseTime;
    private String thirdCategory;

    public String getNewsFlashId() {
        return newsFlashId;
    }

    public void setNewsFlashId(String newsFlashId) {
        this.newsFlashId = newsFlashId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThirdCategory() {
        return thirdCategory;
    }

    public void setThirdCategory(String thirdCategory) {
        this.thirdCategory = thirdCategory;
    }
}
