/*
 * Draws a four-ring web first, then the spokes with their titles, then each data polygon filled
 * and outlined, all centred in the view. Axis i points angle*i clockwise from straight up, using
 * sin for x and negative cos for y. The three setters only swap the stored value and invalidate,
 * so they can be called in any order. Nothing is drawn until borderNumber is at least 3.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: borderNumber axes, one polygon per RadarClassify whose values (0..1) give the
 * distance from the centre on each axis, and a title at the end of each axis.
 */
public class RadarView extends View {
    /**
     * Number of concentric web rings. Ring k sits at k/4 of the radius: 25%, 50%, 75% and 100%.
     */
    private static final int LAYER_COUNT = 4;

    private int borderNumber = 0;
    private List<RadarClassify> mData = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(Color.parseColor("#E5E5E5"));
        mWebPaint.setStrokeWidth(density);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBorderNumber(int borderNumber) {
        this.borderNumber = borderNumber;
        invalidate();
    }

    public void setData(List<RadarClassify> data) {
        // Null becomes an empty list so onDraw can iterate without checks. A non-null list is kept
        // as given, not copied.
        mData = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    public void setTitles(List<String> titles) {
        mTitles = titles == null ? new ArrayList<>() : titles;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderNumber < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves room for the titles by taking two text sizes off half the smaller side. For
        // example, a 300x200 px view at density 2 (24 px text) gets 100 - 48 = 52 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - mTextPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        // Angle between neighbouring axes in radians. With 5 axes it is 2π/5, which is 72 degrees.
        double angle = 2 * Math.PI / borderNumber;

        for (int layer = 1; layer <= LAYER_COUNT; layer++) {
            float r = radius * layer / LAYER_COUNT;
            Path path = new Path();
            for (int i = 0; i < borderNumber; i++) {
                float x = (float) (cx + r * Math.sin(angle * i));
                float y = (float) (cy - r * Math.cos(angle * i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, mWebPaint);
        }
        for (int i = 0; i < borderNumber; i++) {
            float x = (float) (cx + radius * Math.sin(angle * i));
            float y = (float) (cy - radius * Math.cos(angle * i));
            canvas.drawLine(cx, cy, x, y, mWebPaint);
            // An axis whose title is absent or null gets only its spoke.
            if (i < mTitles.size() && mTitles.get(i) != null) {
                float tx = (float) (cx + (radius + mTextPaint.getTextSize()) * Math.sin(angle * i));
                // Titles sit one text size beyond the axis end. Half a text size is added because
                // drawText puts y on the baseline, which brings the text closer to being centred
                // on that point.
                float ty = (float) (cy - (radius + mTextPaint.getTextSize()) * Math.cos(angle * i)) + mTextPaint.getTextSize() / 2;
                canvas.drawText(mTitles.get(i), tx, ty, mTextPaint);
            }
        }

        for (RadarClassify classify : mData) {
            if (classify == null || classify.getmData() == null) {
                continue;
            }
            Path path = new Path();
            // A shorter value list closes its polygon after its last value. Values past
            // borderNumber are ignored.
            int count = Math.min(borderNumber, classify.getmData().size());
            for (int i = 0; i < count; i++) {
                Float value = classify.getmData().get(i);
                // Null or NaN counts as 0, and other values are clamped to 0..1. For example, 1.4
                // reaches the axis end and -0.2 sits at the centre.
                float v = value == null || value.isNaN() ? 0 : Math.max(0, Math.min(1, value));
                float x = (float) (cx + radius * v * Math.sin(angle * i));
                float y = (float) (cy - radius * v * Math.cos(angle * i));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            mPathPaint.setStyle(Paint.Style.FILL);
            mPathPaint.setColor(classify.getPathColor());
            // This must follow setColor, which also sets alpha from the colour. It forces the fill
            // to about 40% opacity whatever the alpha of pathColor.
            mPathPaint.setAlpha(0x66);
            canvas.drawPath(path, mPathPaint);
            mPathPaint.setStyle(Paint.Style.STROKE);
            mPathPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            // setColor here restores the border colour's own alpha, so the outline isn't faded by
            // the fill's alpha.
            mPathPaint.setColor(classify.getBorderColor());
            canvas.drawPath(path, mPathPaint);
        }
    }

    /**
     * One data series: its value per axis, an outline colour and a fill colour, defaulting to gray
     * and light gray.
     */
    public static class RadarClassify {
        private List<Float> mData;
        private int borderColor = Color.GRAY;
        private int pathColor = Color.LTGRAY;

        public List<Float> getmData() {
            return mData;
        }

        public void setmData(List<Float> mData) {
            this.mData = mData;
        }

        public int getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public int getPathColor() {
            return pathColor;
        }

        public void setPathColor(int pathColor) {
            this.pathColor = pathColor;
        }
    }
}
