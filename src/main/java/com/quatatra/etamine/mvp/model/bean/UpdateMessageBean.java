/*
 * Request naming message detail ids, a user id and a content type, all set through setters.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class UpdateMessageBean {
    /**
     * setDetailIdList keeps the given list itself, so later edits to it change what is sent.
     */
    private List<String> detailIdList;
    private String userId;
    private String messageContentType;

    public void setDetailIdList(List<String> detailIdList) {
        this.detailIdList = detailIdList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMessageContentType(String messageContentType) {
        this.messageContentType = messageContentType;
    }
}
