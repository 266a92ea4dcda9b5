/*
 * Either attach call may come first. Each stores its half and wires everything up only when the
 * other half is already present, so whichever call arrives second does the hooking. detachActivity
 * undoes the hook in reverse. The remaining methods pass the host's back press, leave hint,
 * permission results and activity results straight to the engine.
 */
package com.quatatra.etamine.ui.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quatatra.etamine.utils.FakeExclusiveAppComponent;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Joins one FlutterEngine to the native screen that hosts it: once both an activity and a
 * FlutterView are given, the engine is attached to the activity, the view to the engine, and the
 * activity's lifecycle is passed on to the engine. Each host builds its own engine, so detaching
 * the activity also destroys the engine.
 */
public class FlutterViewEngine implements LifecycleEventObserver {
    private final FlutterEngine engine;
    private FlutterView flutterView;
    private ComponentActivity activity;

    /**
     * The engine is fixed for this object's life and is destroyed by detachActivity, so a new host
     * needs a new FlutterViewEngine.
     */
    public FlutterViewEngine(FlutterEngine engine) {
        this.engine = engine;
    }

    public void attachToActivity(ComponentActivity activity) {
        this.activity = activity;
        if (flutterView != null) {
            hookActivityAndView();
        }
    }

    /**
     * Unhooks only if both halves were present, but destroys the engine in every case, even if no
     * view was ever attached.
     */
    public void detachActivity() {
        if (flutterView != null && activity != null) {
            unhookActivityAndView();
        }
        activity = null;
        engine.destroy();
    }

    public void attachFlutterView(FlutterView flutterView) {
        this.flutterView = flutterView;
        if (activity != null) {
            hookActivityAndView();
        }
    }

    private void hookActivityAndView() {
        // Order matters here: the engine is bound to the activity before the view attaches, and
        // the lifecycle observer is added last. As a result, onStateChanged only reaches an engine
        // that is already joined to its activity.
        engine.getActivityControlSurface().attachToActivity(new FakeExclusiveAppComponent(activity), activity.getLifecycle());
        flutterView.attachToFlutterEngine(engine);
        activity.getLifecycle().addObserver(this);
    }

    private void unhookActivityAndView() {
        // Reverses the hook: the observer is removed first, so no lifecycle event reaches the
        // engine while it is being detached.
        activity.getLifecycle().removeObserver(this);
        engine.getActivityControlSurface().detachFromActivity();
        engine.getLifecycleChannel().appIsDetached();
        flutterView.detachFromFlutterEngine();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            // ON_RESUME maps to resumed, ON_PAUSE to inactive and ON_STOP to paused; ON_CREATE,
            // ON_START and ON_DESTROY are ignored.
            case ON_RESUME:
                engine.getLifecycleChannel().appIsResumed();
                break;
            case ON_PAUSE:
                engine.getLifecycleChannel().appIsInactive();
                break;
            case ON_STOP:
                engine.getLifecycleChannel().appIsPaused();
                break;
            default:
                break;
        }
    }

    /**
     * The host activity must call these forwarders from its own callbacks; nothing here registers
     * for them.
     */
    public void onBackPressed() {
        engine.getNavigationChannel().popRoute();
    }

    public void onUserLeaveHint() {
        engine.getActivityControlSurface().onUserLeaveHint();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        engine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
    }
}
