/*
 * Event holding an insertion-ordered map of string keys to integers. The map reference is kept
 * exactly as passed, so the caller's later edits show through the getter.
 */
package com.quatatra.etamine.im.event;

import java.util.LinkedHashMap;

/**
 * 发送图片给客服
 **/
public class SendServiceIMGEvent {

    private LinkedHashMap<String,Integer> selectedMedias;

    public SendServiceIMGEvent(LinkedHashMap<String, Integer> selectedMedias) {
        this.selectedMedias = selectedMedias;
    }

    public LinkedHashMap<String, Integer> getSelectedMedias() {
        return selectedMedias;
    }

    public void setSelectedMedias(LinkedHashMap<String, Integer> selectedMedias) {
        this.selectedMedias = selectedMedias;
    }
}
