/*
 * Carries a goods id, a cart entry id and a count, all fixed at construction and exposed through
 * getters only. The count is a plain int with no range check.
 */
package com.quatatra.etamine.mvp.data.event;

public class RefreshShoppingCartNumberEvent {
    private String goodsId;
    private String shopCartId;
    private int number;

    public RefreshShoppingCartNumberEvent(String goodsId, String shopCartId, int number) {
        this.goodsId = goodsId;
        this.shopCartId = shopCartId;
        this.number = number;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getShopCartId() {
        return shopCartId;
    }

    public int getNumber() {
        return number;
    }
}
