/*
 * Write-only request naming an order by id together with an int orderStatus, which defaults to 0
 * if not set.
 */
package com.quatatra.etamine.mvp.model.bean;

public class OrderCancelBean {
    private String orderId;
    private int orderStatus;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
