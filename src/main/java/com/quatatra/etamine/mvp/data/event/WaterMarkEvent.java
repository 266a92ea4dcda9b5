package com.quatatra.etamine.mvp.data.event;

/**
 * Posted once the user info is known, so the shells can refresh the watermark.
 */
public class WaterMarkEvent {
}
