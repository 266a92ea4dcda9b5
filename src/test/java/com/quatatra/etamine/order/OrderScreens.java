package com.quatatra.etamine.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.home.MainNewActivity;

import org.robolectric.RuntimeEnvironment;

/** Order screen helpers: rows of a list as laid out, texts on screen, the app's confirm dialog. */
final class OrderScreens {

    private OrderScreens() {
    }

    /**
     * Logs the buyer in; the identity question of a first login counts as answered before. The first login in a
     * JVM on a busy machine may take longer than one wait.
     */
    static MainNewActivity login(AppDriver driver) {
        ((MyApplication) RuntimeEnvironment.getApplication()).firstSelectIdentity = false;
        try {
            return Flows.loginAsBuyer(driver);
        } catch (AssertionError slow) {
            try {
                return driver.waitForActivity(MainNewActivity.class);
            } catch (AssertionError e) {
                android.app.Dialog d = AppDriver.topDialog(driver.top());
                StringBuilder tree = new StringBuilder();
                if (d != null) AppDriver.dump(d.getWindow().getDecorView(), 0, tree);
                throw new AssertionError(e.getMessage() + "; toast " + com.quatatra.etamine.Toasts.latest() + "; dialog " + tree);
            }
        }
    }

    /** Scrolls the list to each row in turn (rows may be screen-tall) and returns the one holding the text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                if (holder.itemView instanceof ViewGroup) {
                    for (View inner : innerLists((ViewGroup) holder.itemView)) {
                        inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        inner.layout(0, 0, 1080, inner.getMeasuredHeight());
                    }
                }
                if (text(holder.itemView, text) != null) return holder.itemView;
            }
        }
        return null;
    }

    private static java.util.List<View> innerLists(ViewGroup g) {
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof RecyclerView) out.add(c);
            else if (c instanceof ViewGroup) out.addAll(innerLists((ViewGroup) c));
        }
        return out;
    }

    /** The first visible TextView under root whose text contains the given text. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps "confirm" on the CommonDialogFragment the activity shows. */
    static void confirm(Activity activity) {
        AppDriver.idle();
        Dialog dialog = AppDriver.topDialog(activity);
        if (dialog == null) throw new AssertionError("no dialog on " + activity);
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppDriver.idle();
    }
}
