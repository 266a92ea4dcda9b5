// Stand-in for the unserved AndroidAutoSize library: rescales an activity's density to the design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    /** Manifest <meta-data> holding the design width in dp. */
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final int DEFAULT_DESIGN_WIDTH_IN_DP = 360;

    private AutoSize() {
    }

    /**
     * Sets the activity's density so that the design width spans the screen width, e.g. 1080 px
     * wide with a 360 dp design gives density 3.0 and densityDpi 480.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float targetDensity = (float) metrics.widthPixels / designWidthInDp(activity);
        float fontScale = AutoSizeConfig.getInstance().isExcludeFontScale()
                ? 1f : system.scaledDensity / system.density;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * 160);
        metrics.scaledDensity = targetDensity * fontScale;
    }

    private static int designWidthInDp(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP) > 0) {
                return info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return DEFAULT_DESIGN_WIDTH_IN_DP;
    }
}
