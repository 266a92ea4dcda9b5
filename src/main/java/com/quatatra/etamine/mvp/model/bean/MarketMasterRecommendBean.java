/*
 * Mutable recommend-list entry holding a special id, a special name and a preview image reference.
 * All three are text with plain getters and setters, and each is null until filled. It implements
 * Serializable and holds only Strings, so Java serialization needs nothing extra.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class MarketMasterRecommendBean implements Serializable {
    private String articleSpecialId;
    private String specialName;
    private String previewImage;

    public String getArticleSpecialId() {
        return articleSpecialId;
    }

    public void setArticleSpecialId(String articleSpecialId) {
        this.articleSpecialId = articleSpecialId;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }
}
