/*
 * Pairs a supplier id with a list of product ids as one serializable request.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class ProductAddRequestBean implements Serializable {
    private String supplierId;
    /**
     * Stored by reference and null until set. Nothing here removes duplicate ids.
     */
    private List<String> productIds;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
