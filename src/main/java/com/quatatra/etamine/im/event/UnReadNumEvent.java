package com.quatatra.etamine.im.event;

/**
 * Total of unread IM messages, shown as the badge on the message tab.
 */
public class UnReadNumEvent {

    private int number;

    public UnReadNumEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
