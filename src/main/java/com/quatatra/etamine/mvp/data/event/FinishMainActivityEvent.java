package com.quatatra.etamine.mvp.data.event;

/**
 * Posted on logout so that the open main shells finish.
 */
public class FinishMainActivityEvent {
}
