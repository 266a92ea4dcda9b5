/*
 * One selectable tag: id and name have no setters, and check is the only field callers can change;
 * it defaults to false, so a tag starts unselected until setCheck(true).
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class RegisterTagResultBean implements Serializable {
    private String tagId;
    private String tagName;
    private boolean check;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
