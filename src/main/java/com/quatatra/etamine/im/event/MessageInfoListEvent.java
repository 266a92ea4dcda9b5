/*
 * Wraps one list of MessageInfoListResult in a single object. The constructor and setter keep the
 * given reference without copying it, and null is stored as is.
 */
package com.quatatra.etamine.im.event;

import com.quatatra.etamine.home.bean.MessageInfoListResult;

import java.util.List;

public class MessageInfoListEvent {
    private List<MessageInfoListResult> list;

    public MessageInfoListEvent(List<MessageInfoListResult> list) {
        this.list = list;
    }

    public List<MessageInfoListResult> getList() {
        return list;
    }

    public void setList(List<MessageInfoListResult> list) {
        this.list = list;
    }
}
