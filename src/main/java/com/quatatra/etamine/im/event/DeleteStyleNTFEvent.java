package com.quatatra.etamine.im.event;

import java.util.List;

/**
 * Ids of the shown system notice (STYLE_NTF) messages, deleted when the chat is left.
 */
public class DeleteStyleNTFEvent {
    private List<Integer> list;

    public DeleteStyleNTFEvent(List<Integer> list) {
        this.list = list;
    }

    public List<Integer> getList() {
        return list;
    }
}
