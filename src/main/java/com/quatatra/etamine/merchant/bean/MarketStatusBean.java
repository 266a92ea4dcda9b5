/*
 * Holds the three values of an order status change as plain serializable strings, with no check of
 * the status code or the JSON.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * Confirm ("2") or reject ("3") a sales order; sourceData is the order as last shown, in JSON.
 */
public class MarketStatusBean implements Serializable {
    private String comfirmStatus;
    private String sellerAllotGoodsId;
    /**
     * Kept as raw text: nothing here parses it or checks that it is valid JSON.
     */
    private String sourceData;

    public String getComfirmStatus() {
        return comfirmStatus;
    }

    public void setComfirmStatus(String comfirmStatus) {
        this.comfirmStatus = comfirmStatus;
    }

    public String getSellerAllotGoodsId() {
        return sellerAllotGoodsId;
    }

    public void setSellerAllotGoodsId(String sellerAllotGoodsId) {
        this.sellerAllotGoodsId = sellerAllotGoodsId;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }
}
