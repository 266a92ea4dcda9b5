/*
 * Read-only reply to a post with a moment id, a nick name and content, each null when absent.
 */
package com.quatatra.etamine.mvp.model.bean;

public class PostMessageResultBean {
    private String momentId;
    private String nickName;
    private String content;

    public String getMomentId() {
        return momentId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }
}
