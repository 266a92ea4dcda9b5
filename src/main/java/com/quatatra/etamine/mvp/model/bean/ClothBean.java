/*
 * Row model for a multi-type list: getItemType returns the stored itemType, which a
 * MultiItemEntity adapter uses to choose the row layout.
 */
package com.quatatra.etamine.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * itemType 0 is a titled cloth card, 1 an empty placeholder (see ClothAdapter).
 */
public class ClothBean implements MultiItemEntity {
    private String tagName;
    /**
     * Defaults to 0 until setItemType is called.
     */
    private int itemType;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
