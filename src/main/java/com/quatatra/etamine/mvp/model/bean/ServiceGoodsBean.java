/*
 * Holds one group's id, name and avatar, all readable and writable Strings; it is Serializable so
 * Java serialization can carry it whole.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ServiceGoodsBean implements Serializable {
    private String groupId;
    private String groupName;
    /**
     * Avatar value as given; nothing here checks its form.
     */
    private String groupAvatar;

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

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }
}
