/*
 * Holds a single int unread total that is set in the constructor and can be replaced through the
 * setter; no range is enforced.
 */
package com.quatatra.etamine.mvp.data.event;

public class SendAllUnReadNumEvent {
    private  int allUnRead;

    public SendAllUnReadNumEvent(int allUnRead){
        this.allUnRead =  allUnRead;
    }

    public int getAllUnRead() {
        return allUnRead;
    }


    public void setAllUnRead(int allUnRead) {
        this.allUnRead = allUnRead;
    }
}
