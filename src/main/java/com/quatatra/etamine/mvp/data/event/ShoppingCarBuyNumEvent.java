package com.quatatra.etamine.mvp.data.event;

import com.quatatra.etamine.mvp.model.bean.ProductBean;

/**
 * Quantity chosen in the add-to-cart dialog; type tells which page opened the dialog.
 */
public class ShoppingCarBuyNumEvent {
    private ProductBean bean;
    private int buyNum;
    private int type;

    public ShoppingCarBuyNumEvent(ProductBean bean, int buyNum, int type) {
        this.bean = bean;
        this.buyNum = buyNum;
        this.type = type;
    }

    public ProductBean getBean() {
        return bean;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getType() {
        return type;
    }
}
