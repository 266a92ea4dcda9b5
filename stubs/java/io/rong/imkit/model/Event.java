// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {
    public static class RecallMessageEditClickEvent {
        private final Message message;

        public RecallMessageEditClickEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
