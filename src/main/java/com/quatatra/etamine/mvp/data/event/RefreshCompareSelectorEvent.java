package com.quatatra.etamine.mvp.data.event;

/**
 * Posted when the compare selection changed, so the compare views reread it.
 */
public class RefreshCompareSelectorEvent {
}
