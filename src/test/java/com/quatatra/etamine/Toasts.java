package com.quatatra.etamine;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the toast shown last (the app's toasts carry their text in a custom view). */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        View view = toast.getView();
        TextView msg = view == null ? null : view.findViewById(R.id.tv_msg);
        return msg == null ? null : msg.getText().toString();
    }
}
