/*
 * One row of the home recommendation list. The type field picks which of the three payloads the
 * row carries, and as a MultiItemEntity the list adapter can choose a layout per row from it.
 */
package com.quatatra.etamine.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import java.io.Serializable;

public class HomeRecommendBean implements MultiItemEntity, Serializable {
    private int type;
    private RecommendBean2 articleRspDTO;
    private ProductDetailBean commodityDTO;
    private BannerListBean advertisementDTO;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The row kind is the server's type: 0 article, 1 goods, 2 ad.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * The three payloads have no setters, so only code that writes the fields directly, such as a
     * reflection-based parser, can fill them. Payloads not matching the type may be null.
     */
    public RecommendBean2 getArticleRspDTO() {
        return articleRspDTO;
    }

    public ProductDetailBean getCommodityDTO() {
        return commodityDTO;
    }

    public BannerListBean getAdvertisementDTO() {
        return advertisementDTO;
    }
}
