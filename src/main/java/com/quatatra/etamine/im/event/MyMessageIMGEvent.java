/*
 * Event object carrying an insertion-ordered map with string keys and integer values. The
 * constructor keeps the caller's map reference, and the getter returns that same map unchanged.
 */
package com.quatatra.etamine.im.event;

import java.util.LinkedHashMap;

public class MyMessageIMGEvent {
    private LinkedHashMap<String,Integer> selectedMedias;

    public MyMessageIMGEvent(LinkedHashMap<String,Integer> selectedMedias) {
        this.selectedMedias = selectedMedias;
    }

    public LinkedHashMap<String,Integer> getSelectedMedias() {
        return selectedMedias;
    }

    public void setSelectedMedias(LinkedHashMap<String,Integer> selectedMedias) {
        this.selectedMedias = selectedMedias;
    }
}
