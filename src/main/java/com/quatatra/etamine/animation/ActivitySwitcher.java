/*
 * All four public calls go through rotate. It pivots the view on the screen centre, sets it to a
 * start angle, and animates rotationY to an end angle over DURATION milliseconds. The "in" calls
 * run from plus or minus 90 degrees to flat and pass no listener. The "out" calls run from flat to
 * minus or plus 90 degrees and call the listener once the animation ends.
 */
package com.quatatra.etamine.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.WindowManager;

/**
 * Turns a whole screen around its vertical axis when switching between the old and the new home
 * page: "out" turns the leaving screen away, "in" turns the entering one into view; the "back"
 * variants turn the other way.
 */
public class ActivitySwitcher {

    private static final int DURATION = 300;
    /**
     * At 90 degrees the view is edge-on and so unseen; "in" animations start there and "out"
     * animations end there.
     */
    private static final float ANGLE = 90f;

    public interface AnimationFinishedListener {
        void onAnimationFinished();
    }

    public static void animationIn(View container, WindowManager windowManager) {
        rotate(container, windowManager, ANGLE, 0f, null);
    }

    public static void backAnimationIn(View container, WindowManager windowManager) {
        rotate(container, windowManager, -ANGLE, 0f, null);
    }

    public static void animationOut(View container, WindowManager windowManager, AnimationFinishedListener listener) {
        rotate(container, windowManager, 0f, -ANGLE, listener);
    }

    public static void backAnimationOut(View container, WindowManager windowManager, AnimationFinishedListener listener) {
        rotate(container, windowManager, 0f, ANGLE, listener);
    }

    private static void rotate(View container, WindowManager windowManager, float from, float to, AnimationFinishedListener listener) {
        // With no view to animate, the listener fires at once, so a caller waiting on it still
        // continues.
        if (container == null) {
            if (listener != null) {
                listener.onAnimationFinished();
            }
            return;
        }
        // The pivot is half the display size, e.g. 540 by 1170 on a 1080 by 2340 display; this is
        // the view's own centre only when the container fills the screen.
        container.setPivotX(windowManager.getDefaultDisplay().getWidth() / 2f);
        container.setPivotY(windowManager.getDefaultDisplay().getHeight() / 2f);
        // Setting the start angle first makes each animation begin from a known angle, not from
        // wherever an earlier animation left the view.
        container.setRotationY(from);
        // The view's animator keeps one listener, so each call replaces the listener set by the
        // previous one.
        container.animate().rotationY(to).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationFinished();
                }
            }
        }).start();
    }
}
