package com.quatatra.etamine.mvp.data.event;

/**
 * A notification arrived: the message list should reload.
 */
public class NotificationListEvent {
}
