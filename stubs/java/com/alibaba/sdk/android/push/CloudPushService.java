// Stand-in for the unserved Aliyun mobile push library: just enough for the app's calls (no push service).
package com.alibaba.sdk.android.push;

import android.graphics.Bitmap;

/**
 * In-memory push service: it remembers the bound account, the notification settings and the
 * app's intent service, and reports every request as done at once.
 */
public class CloudPushService {
    private String account;
    private int notificationSmallIcon;
    private Bitmap notificationLargeIcon;
    private String notificationSoundFilePath;
    /** Set by setPushIntentService; MessageReceiver hands pushes to it instead of its callbacks. */
    Class<? extends AliyunMessageIntentService> pushIntentService;

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        this.account = null;
        if (callback != null) {
            callback.onSuccess("");
        }
    }

    /** The account bound last, or null when none is bound. */
    public String getBoundAccount() {
        return account;
    }

    public void setNotificationSmallIcon(int iconId) {
        this.notificationSmallIcon = iconId;
    }

    public void setNotificationLargeIcon(Bitmap icon) {
        this.notificationLargeIcon = icon;
    }

    public void setNotificationSoundFilePath(String filePath) {
        this.notificationSoundFilePath = filePath;
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        this.pushIntentService = service;
    }
}
