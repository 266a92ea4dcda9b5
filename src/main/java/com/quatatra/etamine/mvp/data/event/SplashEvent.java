package com.quatatra.etamine.mvp.data.event;

/**
 * The market outlook chosen in the quotation dialog (LOOK_STEADY, BULLISH or BEARISH).
 */
public class SplashEvent {
    private String quotation;

    public SplashEvent(String quotation) {
        this.quotation = quotation;
    }

    public String getQuotation() {
        return quotation;
    }
}
