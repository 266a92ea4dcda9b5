/*
 * Request body listing the cart entry ids to delete; it has a setter only.
 */
package com.quatatra.etamine.mvp.model.bean;

import java.util.List;

public class DeleteShoppingCartCommitBean {
    private List<String> shopCartIds;

    public void setShopCartIds(List<String> shopCartIds) {
        this.shopCartIds = shopCartIds;
    }
}
