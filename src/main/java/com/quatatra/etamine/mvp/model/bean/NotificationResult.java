package com.quatatra.etamine.mvp.model.bean;

/**
 * Notification payload in which every field is a String and starts null. unreadCount is text too,
 * so callers must parse it and handle null or non-numeric values.
 */
public class NotificationResult {

    private String unreadCount;
    private String id;
    private String type;
    private String subtype;
    private String messageId;
    /**
     * Its accessors carry the same underscored name, so renaming this field alone leaves them out
     * of step.
     */
    private String _ALIYUN_NOTIFICATION_ID_;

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
}
