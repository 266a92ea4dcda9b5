/*
 * Read-only row of the system message list. Every field has only a getter, so values come solely
 * from reflection-based filling. The recommend, command, business, company and link fields are
 * independent Strings, and any of them may be null. This class does not check that the fields
 * needed for a given messageContentType are present.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

/**
 * One system message of the user's message list; messageContentType decides where a tap leads.
 */
public class NotificationMessageListBean implements Serializable {
    private String title;
    private String content;
    private String createTime;
    private String messageContentType;
    private String recommendId;
    private String recommendCode;
    private String recommendUrl;
    /**
     * The getter is named getmDetailId, mirroring the field name with its lower-case m. Renaming
     * the field changes the name that a mapper matching by field name looks for.
     */
    private String mDetailId;
    private String effectiveDate;
    private String commandCode;
    private String businessId;
    private String companyName;
    /**
     * Kept as an int rather than a boolean. It reads 0 when the response omits it.
     */
    private int read;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMessageContentType() {
        return messageContentType;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public String getmDetailId() {
        return mDetailId;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getCommandCode() {
        return commandCode;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getRead() {
        return read;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
