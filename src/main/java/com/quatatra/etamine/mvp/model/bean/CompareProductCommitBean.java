/*
 * Holder of a category id and a list of string ids; the list is stored as given, so null, empty or
 * duplicate entries pass through unchanged.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class CompareProductCommitBean {
    private String categoryId;
    private List<String> ids;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
