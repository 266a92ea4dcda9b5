/*
 * Read-only IM group entry with id, type and avatar, filled only from parsed data since it has no
 * setters.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ImGroupsBean implements Serializable {
    private String groupId;
    private String groupType;
    private String groupAvatar;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }
}
