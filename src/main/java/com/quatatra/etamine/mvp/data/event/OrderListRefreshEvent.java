/*
 * Carries one int position, fixed at construction and read through getPosition.
 */
package com.quatatra.etamine.mvp.data.event;

public class OrderListRefreshEvent {
    private int position;

    public OrderListRefreshEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
