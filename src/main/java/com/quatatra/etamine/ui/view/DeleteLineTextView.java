/*
 * Draws a line across the vertical middle of the view after the normal text drawing, so the line
 * lies over the text.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * TextView with a line drawn through its middle, used for the old (struck-out) price.
 */
public class DeleteLineTextView extends AppCompatTextView {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DeleteLineTextView(Context context) {
        this(context, null);
    }

    public DeleteLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is copied once from the text colour at construction; later setTextColor calls
        // don't change the line.
        mLinePaint.setColor(getCurrentTextColor());
        // The stroke width equals the display density in pixels, which is one dp.
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * @param colorRes colour resource id of the line
     */
    public void setDeleteColor(int colorRes) {
        mLinePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the middle of the whole view height, padding included, not the middle of the
        // text.
        float y = getHeight() / 2f;
        canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mLinePaint);
    }
}
