/*
 * Writes an info-level Timber line when an activity is created and when it is destroyed. The
 * started, resumed, paused, stopped and save-state callbacks have empty bodies and record nothing.
 */
package com.quatatra.etamine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * Registered by GlobalConfiguration for every Activity; it only traces the lifecycle.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // Lines appear only if a Timber tree has been planted; with none, the call does nothing.
        Timber.i("%s - onActivityCreated", activity);
    }

    /**
     * The empty bodies are needed because the interface declares these methods without default
     * implementations.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity);
    }
}
