// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.eventbus;

/**
 * The kit's own event bus. The stand-in kit has no subscribers, so posted events go nowhere.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
    }
}
