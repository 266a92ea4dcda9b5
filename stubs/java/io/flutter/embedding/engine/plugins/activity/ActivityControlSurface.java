// Stand-in for the unserved Flutter embedding: just enough for the app's calls (no Dart VM; messages stay in-process).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import io.flutter.embedding.android.ExclusiveAppComponent;

/**
 * Lets a host screen attach an engine to itself. With no plugins registered, the forwarded
 * results are never consumed.
 */
public class ActivityControlSurface {
    private ExclusiveAppComponent<Activity> attached;

    public void attachToActivity(ExclusiveAppComponent<Activity> exclusiveActivity, Lifecycle lifecycle) {
        if (attached != null && attached != exclusiveActivity) {
            attached.detachFromFlutterEngine();
        }
        attached = exclusiveActivity;
    }

    public void detachFromActivity() {
        attached = null;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void onUserLeaveHint() {
    }
}
