/*
 * Styles an activity's status bar through BarUtils, either as a transparent light-mode bar or as a
 * white bar with a given view moved below it. Both methods do nothing below Android 7.0 (API 24).
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.quatatra.etamine.R;

public class DisplayUtils {

    /**
     * 设置透明的状态栏
     * @param activity
     */
    public static void transparentStatusBar(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.transparentStatusBar(activity);
                BarUtils.setStatusBarLightMode(activity, true);
            } catch (Exception e) {
                // Any failure is logged and swallowed, so the activity keeps its previous status
                // bar instead of crashing.
                LogUtils.error(e);
            }
        }
    }

    /**
     * 设置有色状态栏
     * @param activity
     */
    public static void setStatusBarColor(Activity activity, View statusHeightView) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarColor(activity, ColorUtils.getColor(R.color.lib_white));
                // Gives statusHeightView a top margin equal to the status bar height, so that view
                // is not drawn under the bar.
                BarUtils.addMarginTopEqualStatusBarHeight(statusHeightView);
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
    }
}
