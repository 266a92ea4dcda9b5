package com.quatatra.etamine.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainNewActivity;

/** Mine paths: the Mine tab and the pickers its screens open. */
final class Mine {

    private Mine() {
    }

    /** From the start of the program, logged in as the buyer, to the Mine tab with its data loaded. */
    static MainNewActivity openMineTab(AppDriver driver) {
        MainNewActivity main = Flows.loginAsBuyer(driver);
        main.findViewById(R.id.home_bottom_mine).performClick();
        AppDriver.waitFor(() -> text(main, R.id.tv_mine_integral).startsWith("会员积分"));
        return main;
    }

    /** Delivers the finished screen's result to the screen that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        AppDriver.waitFor(from::isFinishing);
        to.getClass();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(from);
        org.robolectric.Shadows.shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppDriver.idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the first visible view under root showing exactly this text (or its nearest clickable parent). */
    static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view showing \"" + text + "\"");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppDriver.idle();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The wheel (NumberPicker or DatePicker) of a picker dialog. */
    static View findPicker(Dialog dialog) {
        return findType(dialog.getWindow().getDecorView(), android.widget.FrameLayout.class);
    }

    private static View findType(View v, Class<?> type) {
        if (v instanceof android.widget.NumberPicker || v instanceof android.widget.DatePicker) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the named entries one after the other in the sheet the activity shows (area levels, identities). */
    static void pickArea(Activity a, String... names) {
        for (String name : names) {
            Dialog sheet = AppDriver.topDialog(a);
            View root = sheet.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            tapText(root, name);
        }
    }
}
