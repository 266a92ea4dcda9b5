/*
 * Converts between dp and pixels by multiplying or dividing by the display density and rounding to
 * the nearest whole pixel.
 */
package com.quatatra.etamine.utils;

import android.content.Context;

/**
 * dp/px conversion on the screen density.
 */
public class ConvertUtils {

    public static int toPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values half up: at density 2.75, 10 dp is
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
