/*
 * Holds one notification as text fields. Counts, ids, type and subtype all stay Strings, and the
 * message details arrive as one JSON string in messageInfo. Nothing here parses that string, so a
 * caller must turn getMessageInfo into a MessageInfoBean itself. Every field starts null.
 */
package com.quatatra.etamine.mvp.model.bean;

public class NotificationResult {

    /**
     * Kept as a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    private String unreadCount;
    private String id;
    private String type;
    private String subtype;
    private String messageId;
    /**
     * The accessors keep the field name exactly, underscores included: get_ALIYUN_NOTIFICATION_ID_
     * and set_ALIYUN_NOTIFICATION_ID_.
     */
    private String _ALIYUN_NOTIFICATION_ID_;
    /**
     * JSON text of a MessageInfoBean.
     */
    private String messageInfo;

    /**
     * messageInfo has only a getter, so nothing in this class sets it and it stays null unless the
     * field is written directly.
     */
    public String getMessageInfo() {
        return messageInfo;
    }

    public String get_ALIYUN_NOTIFICATION_ID_() {
        return _ALIYUN_NOTIFICATION_ID_;
    }

    public void set_ALIYUN_NOTIFICATION_ID_(String _ALIYUN_NOTIFICATION_ID_) {
        this._ALIYUN_NOTIFICATION_ID_ = _ALIYUN_NOTIFICATION_ID_;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * What a notification points to: messageContentType picks the kind of page, the other fields
     * say which one.
     */
    public static class MessageInfoBean {
        private String messageContentType;
        private String recommendId;
        private String recommendCode;
        private String recommendUrl;
        private String mDetailId;
        private String commandCode;
        private String businessId;
        private String companyName;
        private String linkUrl;

        public String getMessageContentType() {
            return messageContentType;
        }

        public void setMessageContentType(String messageContentType) {
            this.messageContentType = messageContentType;
        }

        /**
         * recommendId, recommendCode, recommendUrl and linkUrl have getters but no setters here,
         * so they stay null unless the fields are written directly.
         */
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

        /**
         * The accessors keep the field's lowercase m, giving getmDetailId and setmDetailId.
         */
        public void setmDetailId(String mDetailId) {
            this.mDetailId = mDetailId;
        }

        public String getCommandCode() {
            return commandCode;
        }

        public void setCommandCode(String commandCode) {
            this.commandCode = commandCode;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
