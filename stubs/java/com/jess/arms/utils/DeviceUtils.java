// Stand-in for the unserved MVPArms library: device measures.
package com.jess.arms.utils;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
