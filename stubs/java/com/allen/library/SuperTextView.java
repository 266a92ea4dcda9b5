// Stand-in for the unserved SuperTextView library: a row with a left icon and left, center and right texts.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private final ImageView leftIconIV;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        leftIconIV = new ImageView(context);
        leftTextView = new TextView(context);
        centerTextView = new TextView(context);
        rightTextView = new TextView(context);
        centerTextView.setSingleLine(true);
        centerTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setCompoundDrawablePadding(pad / 2);
        addView(leftIconIV, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            leftTextView.setText(text(attrs, "sLeftTextString"));
            centerTextView.setText(text(attrs, "sCenterTextString"));
            rightTextView.setText(text(attrs, "sRightTextString"));
            int icon = attrs.getAttributeResourceValue(NS, "sLeftIconRes", 0);
            if (icon != 0) {
                leftIconIV.setImageResource(icon);
            }
        }
    }

    private CharSequence text(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(NS, name, 0);
        return res != 0 ? getResources().getText(res) : attrs.getAttributeValue(NS, name);
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerTextView.setText(string);
        return this;
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIconIV.setImageResource(resId);
        return this;
    }

    public SuperTextView setRightTvDrawableLeft(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable[] current = rightTextView.getCompoundDrawables();
        rightTextView.setCompoundDrawables(drawable, current[1], current[2], current[3]);
        return this;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public ImageView getLeftIconIV() {
        return leftIconIV;
    }
}
