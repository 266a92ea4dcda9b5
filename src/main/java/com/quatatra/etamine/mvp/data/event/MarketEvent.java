package com.quatatra.etamine.mvp.data.event;

/**
 * Asks the market fragment to switch to a tab.
 */
public class MarketEvent {
    private int tabPosition;
    private String extra;

    public MarketEvent(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public String getExtra() {
        return extra;
    }
}
