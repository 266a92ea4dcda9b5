/*
 * Hosts one single-line, ellipsized TextView that fills the layout and is added in the
 * constructor. setHint replaces its text and either slides it up from one full height below or
 * puts it straight at rest.
 */
package com.quatatra.etamine.ui.widget.autohintlayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a rolling hint over a search box: a new hint slides in from below when animated.
 */
public class AutoHintLayout extends FrameLayout {
    private TextView mHintView;

    public AutoHintLayout(Context context) {
        this(context, null);
    }

    public AutoHintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHintView = new TextView(context);
        mHintView.setSingleLine(true);
        mHintView.setEllipsize(TextUtils.TruncateAt.END);
        mHintView.setTextColor(Color.parseColor("#A1A4AB"));
        // The size is in sp, the default unit of setTextSize(float).
        mHintView.setTextSize(14);
        mHintView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHint(CharSequence hint, boolean animate) {
        mHintView.setText(hint);
        // Animation needs a laid-out height. Before layout the height is 0 and the hint is shown
        // in place.
        if (animate && getHeight() > 0) {
            mHintView.setTranslationY(getHeight());
            // Starts one full layout height lower, so the new text enters from below the visible
            // area over 300 ms.
            mHintView.animate().translationY(0).setDuration(300).start();
        } else {
            mHintView.setTranslationY(0);
        }
    }
}
