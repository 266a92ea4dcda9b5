package com.quatatra.etamine.mvp.model.bean;

/**
 * Unread (red point) counts of the message centre.
 */
public class MessageResult {
}
