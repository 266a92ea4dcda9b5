/*
 * Carries one public boolean flag that can be read and written directly.
 */
package com.quatatra.etamine.mvp.data.event;

public class RefreshEvent {
    public boolean isRefresh;

    public RefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
