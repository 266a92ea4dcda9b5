/*
 * Home rotation entry: a rotationInfoType string next to two payload slots, quotesInfoDTO from the
 * market package and articleDTO. Nothing here ties the type to which slot is filled, so readers
 * should check each slot for null.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class HomeMarketReferBean implements Serializable {
    private String rotationInfoType;
    private com.quatatra.etamine.market.bean.MarketIndexBean quotesInfoDTO;
    private ArticleBean articleDTO;

    public String getRotationInfoType() {
        return rotationInfoType;
    }

    public void setRotationInfoType(String rotationInfoType) {
        this.rotationInfoType = rotationInfoType;
    }

    public com.quatatra.etamine.market.bean.MarketIndexBean getQuotesInfoDTO() {
        return quotesInfoDTO;
    }

    public void setQuotesInfoDTO(com.quatatra.etamine.market.bean.MarketIndexBean quotesInfoDTO) {
        this.quotesInfoDTO = quotesInfoDTO;
    }

    public ArticleBean getArticleDTO() {
        return articleDTO;
    }

    public void setArticleDTO(ArticleBean articleDTO) {
        this.articleDTO = articleDTO;
    }
}
