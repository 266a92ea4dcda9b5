/*
 * Carries one int position, set at construction and read through getPosition.
 */
package com.quatatra.etamine.mvp.data.event;

public class RefreshRecommendGoodsEvent {
    private int position;

    public RefreshRecommendGoodsEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
