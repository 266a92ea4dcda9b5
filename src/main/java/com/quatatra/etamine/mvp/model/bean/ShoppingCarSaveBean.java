/*
 * Cart save request for one goods id and a quantity.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ShoppingCarSaveBean implements Serializable {
    private String goodsId;
    /**
     * An int here, while ProductDetailBean keeps number as a String, so copying between them needs
     * a conversion.
     */
    private int number;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
