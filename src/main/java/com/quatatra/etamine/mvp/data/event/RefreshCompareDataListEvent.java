package com.quatatra.etamine.mvp.data.event;

/**
 * Posted when a goods entered or left the compare list; postion is the list position, -1 for all.
 */
public class RefreshCompareDataListEvent {

    private int postion;

    public RefreshCompareDataListEvent(int postion) {
        this.postion = postion;
    }

    public int getPostion() {
        return postion;
    }
}
