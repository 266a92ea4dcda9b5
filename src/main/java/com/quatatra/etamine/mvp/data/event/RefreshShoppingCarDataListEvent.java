package com.quatatra.etamine.mvp.data.event;

/**
 * Asks the cart list to reload; position -1 means the whole list.
 */
public class RefreshShoppingCarDataListEvent {
    private int position;

    public RefreshShoppingCarDataListEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
