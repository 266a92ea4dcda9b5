/*
 * Builds and shows a bottom dialog with a cancel/title/confirm bar and a NumberPicker wheel
 * listing the items. Setters only store options. show() reads them all at that moment, builds the
 * views in code and creates a fresh Dialog each time, so options set after show() apply to the
 * next call. Confirming dismisses the dialog, records the wheel's index as the new selection and
 * passes the index and item to the listener; cancelling only dismisses.
 */
package com.quatatra.etamine.utils.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * 单项选择器：底部弹出，取消/标题/确定 + 滚轮
 */
public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private Dialog dialog;
    private boolean dividerVisible = true;
    private boolean topLineVisible = true;
    private boolean cycleDisable = false;
    private boolean canceledOnTouchOutside = true;
    /**
     * Starting row of the wheel. It is clamped into range in show() and updated after each
     * confirm, so reopening starts at the last pick.
     */
    private int selectedIndex = 0;
    private String titleText = "";
    private int titleTextColor = Color.BLACK;
    /**
     * Text sizes of 0 or less leave the TextView's default size; positive values are in sp.
     */
    private int titleTextSize = 0;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 0;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 0;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        // With no items nothing is shown; otherwise the wheel's maximum would be -1.
        if (items == null || items.isEmpty()) {
            return;
        }
        int padding = dp(15);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = textView("取消", cancelTextColor, cancelTextSize, padding);
        TextView titleView = textView(titleText, titleTextColor, titleTextSize, padding);
        titleView.setGravity(Gravity.CENTER);
        TextView submitView = textView("确定", submitTextColor, submitTextSize, padding);
        topBar.addView(cancelView);
        // Weight 1 with zero width gives the title all the space left between the two buttons.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submitView);
        root.addView(topBar);

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        String[] values = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Rows show each item's String.valueOf text, so item types need a readable toString,
            // and a null item shows as "null".
            values[i] = String.valueOf(items.get(i));
        }
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Wrapping is on by default; setCycleDisable(true) stops the wheel from looping from the
        // last row back to the first.
        wheel.setWrapSelectorWheel(!cycleDisable);
        // Clamps the stored index: 7 with five items becomes 4, and -1 becomes 0.
        wheel.setValue(Math.max(0, Math.min(selectedIndex, values.length - 1)));
        // setSelectionDividerHeight exists only from API 29, so on older systems the divider stays
        // visible.
        if (!dividerVisible && Build.VERSION.SDK_INT >= 29) {
            wheel.setSelectionDividerHeight(0);
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // Docks the dialog at the bottom, full width and only as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            // The wheel value is read inside the click so it reflects the row the user scrolled
            // to, not the one the wheel opened on.
            selectedIndex = wheel.getValue();
            if (onItemPickListener != null) {
                onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
            }
        });
        dialog.show();
    }

    private TextView textView(String text, int color, int size, int padding) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(color);
        if (size > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private int dp(int value) {
        // Converts dp to whole pixels with the activity's density, truncating: 15 dp at density
        // 2.0 is 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
