/*
 * Carries a keyword string set once at construction and read back through getKeywords.
 */
package com.quatatra.etamine.mvp.data.event;

public class CompareSearchEvent {
    private String keywords;

    public CompareSearchEvent(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
