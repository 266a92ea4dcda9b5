/*
 * Holds one int position, set at construction time.
 */
package com.quatatra.etamine.mvp.data.event;

public class OrderListRefreshEvent1 {
    private int position;

    public OrderListRefreshEvent1(int position) {
        this.position = position;
    }
}
