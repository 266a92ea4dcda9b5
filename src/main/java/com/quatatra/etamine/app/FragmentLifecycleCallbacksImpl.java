/*
 * Logs at info level through Timber when a fragment is attached and when it is destroyed. Every
 * other FragmentLifecycleCallbacks method keeps the base class's empty body, so only these two
 * events are recorded.
 */
package com.quatatra.etamine.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import timber.log.Timber;

/**
 * Registered by GlobalConfiguration for every Fragment; it only traces the lifecycle.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        Timber.i("%s - onFragmentAttached", f);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        Timber.i("%s - onFragmentDestroyed", f);
    }
}
