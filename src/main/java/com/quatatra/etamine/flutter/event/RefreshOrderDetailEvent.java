package com.quatatra.etamine.flutter.event;

/**
 * Asks the Flutter order detail page to reload the order with this id.
 */
public class RefreshOrderDetailEvent {
    private String id;

    public RefreshOrderDetailEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
