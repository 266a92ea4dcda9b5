/*
 * Mutable counterpart used both to build messages and to read them back. Every top-level field
 * except questionList and size has a setter; those two can only be filled from parsed data. The
 * sender, group and goods nested types carry setters so the caller can fill them before sending.
 * QuestionBean has getters only. CustomMessageBean's nested types extend these four, so a change
 * to their fields changes both beans.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

/**
 * Body of the app's own IM messages (FAQ, TEXT, IMG, VOICE, STYLE_NTF) and of the customer-service
 * request. The message classes are read back from JSON into this bean, so field names follow
 * theirs.
 */
public class CustomMessageFAQBean {
    private List<String> tags;
    private FromUserInfoBean fromUserInfo;
    private GroupInfoBean groupInfo;
    private String content;
    private List<QuestionBean> questionList;
    private String url;
    private GoodsInfoBean goodsInfo;
    /**
     * No setter, so on a bean built in code this stays null unless the JSON carried a size object.
     */
    private sizeBean size;
    /**
     * Voice length is kept as a string, not a number, so no unit or parsing is applied here.
     */
    private String duration;
    /**
     * Message kind as a plain string; nothing here restricts it to a fixed set of values.
     */
    private String msgType;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public FromUserInfoBean getFromUserInfo() {
        return fromUserInfo;
    }

    public void setFromUserInfo(FromUserInfoBean fromUserInfo) {
        this.fromUserInfo = fromUserInfo;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No setter. The list is returned as stored, not copied, so changes made by the caller show in
     * this bean.
     */
    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public sizeBean getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Sender identity shown with a message. Accessors do no checks, so null or empty values pass
     * straight through.
     */
    public static class FromUserInfoBean {
        private String avatar;
        private String nickName;
        private String uId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUId() {
            return uId;
        }

        public void setUId(String uId) {
            this.uId = uId;
        }
    }

    /**
     * Group the message belongs to, given by id, name and avatar.
     */
    public static class GroupInfoBean {
        private String groupAvatar;
        private String groupId;
        private String groupName;

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * Goods and supplier ids only; CustomMessageBean's goodsDTO carries the display fields for a
     * goods card.
     */
    public static class GoodsInfoBean {
        private String goodsId;
        private String supplierId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }
    }

    /**
     * Read-only id and title pair, filled only from parsed data since there are no setters.
     */
    public static class QuestionBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Picture size; the app sends it empty.
     */
    public static class sizeBean {
    }
}
