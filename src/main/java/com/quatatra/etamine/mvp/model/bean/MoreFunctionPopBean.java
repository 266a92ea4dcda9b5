/*
 * One selectable entry of a function pop-up list, holding a key, a display name, an int image
 * resource and a selected flag. Every field has a getter and setter. selected starts false and
 * imageResource starts at 0 until set.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class MoreFunctionPopBean implements Serializable {
    private String key;
    private String name;
    /**
     * Held as an int, so 0 stands for never set. Nothing here checks that the value names a real
     * resource.
     */
    private int imageResource;
    private boolean selected;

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

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
