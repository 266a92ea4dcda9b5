package com.quatatra.etamine.mvp.data.event;

/**
 * Carries the new cart count to the detail pages.
 */
public class RefreshMarketDetailEvent {
    private int count;

    public RefreshMarketDetailEvent(int count) {
        this.count = count;
    }
}
