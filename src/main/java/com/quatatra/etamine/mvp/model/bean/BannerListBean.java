/*
 * Serializable holder of one banner entry: its id, its name, its image address and the link it
 * leads to, given as a type, a target and a name. Every field is a string with a plain getter and
 * setter and no checks.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class BannerListBean implements Serializable {
    private String id;
    private String name;
    private String adImgUrl;
    /**
     * Kept as a string, not an enum, so any value the sender gives is stored as is.
     */
    private String adLinkType;
    private String adLink;
    private String adLinkName;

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

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public String getAdLinkType() {
        return adLinkType;
    }

    public void setAdLinkType(String adLinkType) {
        this.adLinkType = adLinkType;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public String getAdLinkName() {
        return adLinkName;
    }

    public void setAdLinkName(String adLinkName) {
        this.adLinkName = adLinkName;
    }
}
