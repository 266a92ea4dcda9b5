/*
 * Bundles a hidden flag and a page index, both fixed at construction and exposed through getters
 * only.
 */
package com.quatatra.etamine.mvp.data.event;

/**
 * The market fragment's hidden state and its selected page.
 */
public class MarketShowEvent {
    private boolean marketFragmentHidden;
    /**
     * No range check is made, so any int, negative ones included, is kept as given.
     */
    private int selectPosition;

    public MarketShowEvent(boolean marketFragmentHidden, int selectPosition) {
        this.marketFragmentHidden = marketFragmentHidden;
        this.selectPosition = selectPosition;
    }

    public boolean isMarketFragmentHidden() {
        return marketFragmentHidden;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
