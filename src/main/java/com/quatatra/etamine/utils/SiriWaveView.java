/*
 * Draws three stacked sine curves whose height follows the last reported volume, and animates them
 * by shifting their phase each frame. startAnim sets a flag and invalidates. onDraw then redraws
 * and posts the next frame while the flag stays set, so drawing itself drives the loop. setVolume
 * only changes the amplitude used by the next frame, and stopAnim ends the loop and drops the
 * amplitude back to its floor.
 */
package com.quatatra.etamine.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Voice assistant wave: a few sine waves whose height follows the input volume while animating.
 */
public class SiriWaveView extends View {
    private static final int WAVE_COUNT = 3;
    private static final int MAX_VOLUME = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean isAnimating;
    private float mPhase;
    private float mAmplitude = 0.1f;

    public SiriWaveView(Context context) {
        this(context, null);
    }

    public SiriWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiriWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#3C7BF6"));
    }

    public void startAnim() {
        if (!isAnimating) {
            isAnimating = true;
            invalidate();
        }
    }

    public void stopAnim() {
        isAnimating = false;
        mAmplitude = 0.1f;
        invalidate();
    }

    /**
     * The recogniser reports 0 to 30; the wave height follows it.
     */
    public void setVolume(int volume) {
        // Volume is capped at MAX_VOLUME and scaled to 0..1, with 0.1 as a floor: 15 gives 0.5, 45
        // gives 1.0, and 0 or below gives 0.1.
        mAmplitude = Math.max(0.1f, Math.min(volume, MAX_VOLUME) / (float) MAX_VOLUME);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float mid = height / 2f;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Each later wave is fainter and lower: scales of 1, 0.7 and 0.4 give alphas of 255,
            // 178 and 102.
            float scale = 1f - i * 0.3f;
            mPaint.setAlpha((int) (255 * scale));
            mPath.reset();
            for (int x = 0; x <= width; x += 4) {
                float progress = x / (float) width;
                // the wave is pinned at both ends and highest in the middle
                float attenuation = (float) Math.sin(Math.PI * progress);
                // Adding i to the phase offsets the three curves from each other, and the factor
                // 1.5 is the number of full periods across the width.
                float y = mid + (float) Math.sin(2 * Math.PI * 1.5 * progress + mPhase + i) * mid * mAmplitude * scale * attenuation;
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }
        if (isAnimating) {
            // Without the flag no further frame is posted, so the view stays still after stopAnim.
            mPhase += 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
