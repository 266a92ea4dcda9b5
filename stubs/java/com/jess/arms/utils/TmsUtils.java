// Stand-in for the app's local MVPArms addition: small text and keyboard helpers.
package com.jess.arms.utils;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.EditText;

import java.math.BigDecimal;

public final class TmsUtils {
    private TmsUtils() {
    }

    /**
     * The number as plain text without trailing zeros (1500.0 → "1500", 2.50 → "2.5"); null gives "0".
     */
    public static String nullDouble(Double value) {
        if (value == null) {
            return "0";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Focuses the edit text and asks the window to show the soft keyboard.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
