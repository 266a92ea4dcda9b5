/*
 * Serializable holder of a list of goods ids; the setter stores the list and the getter returns
 * that same list, with no copying.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmInquiryListCommitBean implements Serializable {
    private List<String> goodsIds;

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }
}
