/*
 * Registration tag request holding a company name and the chosen tag ids.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class RegisterTagRequestBean implements Serializable {
    private String companyName;
    private List<String> tagIds;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Stores the caller's list itself, so edits to that list after this call change what is sent.
     */
    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }
}
