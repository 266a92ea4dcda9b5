/*
 * Enlarges the area in which a child receives taps without changing its size or position in the
 * layout.
 */
package com.quatatra.frame.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ViewUtils {

    /**
     * Widens the view's touch area by the given pixels through a TouchDelegate on its parent.
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        // Posting waits until the parent has laid out, so getHitRect gives the view's real bounds
        // in parent coordinates.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= top;
                rect.bottom += bottom;
                rect.left -= left;
                rect.right += right;
                // A parent holds only one TouchDelegate, so calling this for a second child of the
                // same parent replaces the first.
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
