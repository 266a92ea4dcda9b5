/*
 * Builds its whole layout in code: a rounded translucent panel holding the spinner and hint,
 * centred in a FrameLayout, with a full-size cover view stacked above it.
 */
package com.quatatra.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner with a hint line. llCover is a cover layer over the panel that callers
 * show or hide.
 */
public class SHLoading extends Dialog {

    public LinearLayout llCover;
    public TextView tvHint;

    public SHLoading(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels: at density 2.0, pad is 32 px and the hint's top gap,
        // pad / 2, is 16 px.
        int pad = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour: alpha 0xCC over black, a mostly opaque dark panel.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        panel.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        panel.addView(progressBar);

        tvHint = new TextView(context);
        tvHint.setTextColor(Color.WHITE);
        tvHint.setGravity(Gravity.CENTER);
        tvHint.setPadding(0, pad / 2, 0, 0);
        panel.addView(tvHint);

        FrameLayout root = new FrameLayout(context);
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the panel, so it is drawn above it; being clickable and MATCH_PARENT, it
        // takes touches across the whole dialog content.
        llCover = new LinearLayout(context);
        llCover.setClickable(true);
        root.addView(llCover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Clears the default window background so only the rounded panel shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        llCover.setVisibility(View.VISIBLE);
    }
}
