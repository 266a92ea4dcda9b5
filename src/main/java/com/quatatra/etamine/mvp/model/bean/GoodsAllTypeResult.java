/*
 * Goods category entry holding an id, name and icon URL, plus mountType, mountCode and
 * activityUrl. Every field has a plain getter and setter. mountType is an int that reads 0 when
 * absent, and its codes are not defined here.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class GoodsAllTypeResult implements Serializable {
    private String id;
    private String name;
    private int mountType;
    private String mountCode;
    /**
     * Held as a plain string; no URL check is made.
     */
    private String activityUrl;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMountType() {
        return mountType;
    }

    public void setMountType(int mountType) {
        this.mountType = mountType;
    }

    public String getMountCode() {
        return mountCode;
    }

    public void setMountCode(String mountCode) {
        this.mountCode = mountCode;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
