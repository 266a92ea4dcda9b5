/*
 * Wraps one Rong IM MessageContent in a single object. The constructor and setter keep the given
 * reference as is, including null.
 */
package com.quatatra.etamine.im.event;

import io.rong.imlib.model.MessageContent;

public class MyMessageServiceEvent {
    private MessageContent messageContent;


    public MyMessageServiceEvent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }
}
