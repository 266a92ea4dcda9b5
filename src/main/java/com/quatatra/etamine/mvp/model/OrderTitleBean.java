/*
 * Plain mutable holder pairing a display name with an integer order status; the fields stay null
 * and 0 until their setters run.
 */
package com.quatatra.etamine.mvp.model;

public class OrderTitleBean {
    private String name;
    private int orderStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
