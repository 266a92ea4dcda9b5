package com.quatatra.etamine.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Told which platform the user picked in the share dialog.
 */
public interface ShareListener {
    void onShare(SHARE_MEDIA media);
}
