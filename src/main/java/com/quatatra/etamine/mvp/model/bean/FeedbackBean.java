/*
 * Write-only feedback body: app version, platform and the user's remark, set through setters and
 * never read here, as there are no getters.
 */
package com.quatatra.etamine.mvp.model.bean;

public class FeedbackBean {
    private String appVersion;
    private String appPlatform;
    private String feedbackRemark;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setFeedbackRemark(String feedbackRemark) {
        this.feedbackRemark = feedbackRemark;
    }
}
