package com.quatatra.etamine.mvp.data.event;

/**
 * Asks the push landing screen to open the main screen.
 */
public class OpenMainActivityEvent {
}
