/*
 * Serializable holder for one tip string, which is null until set and accessed through a plain
 * getter and setter.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.io.Serializable;

public class ConfirmOrderTipsBean implements Serializable {
    /**
     * stockNotEnoughTip
     */
    private String stockNotEnoughTip;

    public String getStockNotEnoughTip() {
        return stockNotEnoughTip;
    }

    public void setStockNotEnoughTip(String stockNotEnoughTip) {
        this.stockNotEnoughTip = stockNotEnoughTip;
    }
}
