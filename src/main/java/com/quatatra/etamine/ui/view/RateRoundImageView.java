/*
 * Rounded image view that reuses its width constraint for its height, so it measures square.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded goods picture that keeps a square shape: its height follows its width.
 */
public class RateRoundImageView extends RoundedImageView {

    public RateRoundImageView(Context context) {
        super(context);
    }

    public RateRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is replaced by the width spec, so a width of exactly 240 px yields a
        // height of 240 px whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
