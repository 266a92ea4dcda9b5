package com.quatatra.etamine.mvp.model.bean;

/**
 * Request body for liking or favouriting a circle post.
 */
public class CirclesBean {
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
