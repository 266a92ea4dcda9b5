/*
 * Reads screen pixel sizes from the display metrics, scales sizes designed for 320 dpi, converts
 * the status bar height to dp, and infers whether the navigation bar is shown by comparing the
 * decor view height with the visible frame.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtils {

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int heightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Converts a size given for an xhdpi (320 dpi) screen to pixels on this screen.
     */
    public static int PxToDpi_xhdpi(Context context, int size) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // size * densityDpi is integer arithmetic, then divided as a float and rounded. At 480
        // dpi, 100 becomes 150.
        return (int) (size * dm.densityDpi / 320f + 0.5f);
    }

    /**
     * Status bar height in dp, as the H5 pages expect it.
     */
    public static int GetStatusBarHeight2(Context context) {
        int height = 0;
        // Looks up the system's own dimen resource by name; 0 means it wasn't found, and the
        // height then stays 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = context.getResources().getDimensionPixelSize(resId);
        }
        // Dividing by density gives dp: 72 px at density 3.0 gives 24.
        return (int) (height / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNavigationBarShow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visibleFrame = new Rect();
        decorView.getWindowVisibleDisplayFrame(visibleFrame);
        // True only when both heights are known and the visible frame ends above the bottom of the
        // decor view, which is read as space taken by the navigation bar.
        return decorView.getHeight() > 0 && visibleFrame.bottom > 0 && decorView.getHeight() > visibleFrame.bottom;
    }
}
