/*
 * Measures against the width constraint twice, so the rounded image ends up as tall as it is wide.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded image whose height follows its width (square cover pictures in the home feed).
 */
public class RateRoundHomeImageView extends RoundedImageView {

    public RateRoundHomeImageView(Context context) {
        super(context);
    }

    public RateRoundHomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateRoundHomeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes height follow width; for example, an
        // exact 300 px width gives a 300 px height. The parent's height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
