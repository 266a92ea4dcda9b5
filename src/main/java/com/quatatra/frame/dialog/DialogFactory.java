/*
 * Builds and shows simple alert dialogs against a live activity.
 */
package com.quatatra.frame.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogFactory {

    /**
     * A dialog with one button that cannot be dismissed otherwise.
     */
    public static AlertDialog showDialog1Btn(Activity activity, String title, String message, String btnText,
                                             DialogInterface.OnClickListener listener) {
        // Returns null without showing anything when the activity is null or finishing, because
        // adding a dialog window to a finishing activity can fail; callers must check the result
        // for null.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btnText, listener)
                .create();
        dialog.show();
        return dialog;
    }
}
