/*
 * Mutable entry of a selectable pop-up list, holding an id, a key, a display name and a selected
 * flag, all with getters and setters. Unlike MoreFunctionPopBean it does not implement
 * Serializable, so Java serialization of it fails.
 */
package com.quatatra.etamine.mvp.model.bean;

public class PopListBean {
    private String id;
    private String key;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
