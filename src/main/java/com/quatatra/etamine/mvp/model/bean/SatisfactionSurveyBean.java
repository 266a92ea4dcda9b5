/*
 * Survey request with app version, platform, a satisfied flag and a remark, set through setters
 * only.
 */
package com.quatatra.etamine.mvp.model.bean;

public class SatisfactionSurveyBean {
    private String appVersion;
    private String appPlatform;
    /**
     * An int, not a boolean; it defaults to 0 when setIsSatisfied is not called.
     */
    private int isSatisfied;
    private String surveyRemark;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public void setIsSatisfied(int isSatisfied) {
        this.isSatisfied = isSatisfied;
    }

    public void setSurveyRemark(String surveyRemark) {
        this.surveyRemark = surveyRemark;
    }
}
