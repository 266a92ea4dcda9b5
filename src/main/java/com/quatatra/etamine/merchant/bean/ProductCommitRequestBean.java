/*
 * Wraps a list of ProductQuoteBean entries as one serializable request. Serializing it also needs
 * the stored list implementation to be serializable.
 */
package com.quatatra.etamine.merchant.bean;

import java.io.Serializable;
import java.util.List;

public class ProductCommitRequestBean implements Serializable {
    private List<ProductQuoteBean> list;

    public List<ProductQuoteBean> getList() {
        return list;
    }

    public void setList(List<ProductQuoteBean> list) {
        this.list = list;
    }
}
