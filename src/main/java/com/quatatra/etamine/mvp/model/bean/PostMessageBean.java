/*
 * Write-only post request holding a moment type, text content and a list of URLs stored by
 * reference. Any of them left unset stays null.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class PostMessageBean {
    private String momentType;
    private String content;
    private List<String> urls;

    public void setMomentType(String momentType) {
        this.momentType = momentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
