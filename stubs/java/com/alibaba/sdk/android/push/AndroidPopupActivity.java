// Stand-in for the unserved Aliyun mobile push library: just enough for the app's calls (no push service).
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

/**
 * Opened from a system-channel notification. The intent's "title" and "summary" extras and its
 * "extraMap" Bundle of strings are handed to onSysNoticeOpened once, on create.
 */
public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() == null || getIntent().getStringExtra(MessageReceiver.EXTRA_TITLE) == null) {
            return;
        }
        onSysNoticeOpened(getIntent().getStringExtra(MessageReceiver.EXTRA_TITLE),
                getIntent().getStringExtra(MessageReceiver.EXTRA_SUMMARY), MessageReceiver.extraMap(getIntent()));
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
