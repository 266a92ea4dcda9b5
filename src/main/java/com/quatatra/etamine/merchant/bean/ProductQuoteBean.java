/*
 * Holds one quote row as five plain strings and serves as the list element of
 * ProductCommitRequestBean. Nothing is parsed or validated.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;

/**
 * A product quote of the supplier.
 */
public class ProductQuoteBean implements Serializable {
    /**
     * id and productId are separate fields with no check on either, so code that fills or reads
     * them must not swap them.
     */
    private String id;
    private String productId;
    private String productName;
    /**
     * The price is text, so parse it before any arithmetic or numeric comparison.
     */
    private String price;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
