/*
 * Wraps a given Activity as a Flutter ExclusiveAppComponent: getAppComponent returns that
 * activity, and detachFromFlutterEngine ignores the engine's detach request.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.ExclusiveAppComponent;

public class FakeExclusiveAppComponent implements ExclusiveAppComponent {
    private Activity mActivity;

    public FakeExclusiveAppComponent(Activity activity) {
        mActivity = activity;
    }

    @NonNull
    @Override
    public Activity getAppComponent() {
        return mActivity;
    }

    @Override
    public void detachFromFlutterEngine() {
    }
}
