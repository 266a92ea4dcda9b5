// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String targetId;
    private final String pushTitle;
    private final String pushContent;

    public PushNotificationMessage(String targetId, String pushTitle, String pushContent) {
        this.targetId = targetId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }
}
