package com.quatatra.etamine.ui.pagetransformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the current one: minScale at one page away, maxScale in the middle.
 */
public class ScalePageTransform implements ViewPager.PageTransformer {
    private final float mMinScale;
    private final float mMaxScale;

    public ScalePageTransform(float minScale, float maxScale) {
        mMinScale = minScale;
        mMaxScale = maxScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = mMaxScale - (mMaxScale - mMinScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
