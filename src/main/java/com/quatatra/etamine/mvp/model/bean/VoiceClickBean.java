package com.quatatra.etamine.mvp.model.bean;

/**
 * One uploaded file as returned by the file upload.
 */
public class VoiceClickBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
