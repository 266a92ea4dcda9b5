/*
 * One hot search entry, holding just the search words as a string.
 */
package com.quatatra.etamine.mvp.model.bean;

public class HotSearchBean {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
