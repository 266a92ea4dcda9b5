package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a compound icon, used for the bottom tabs; setSelected switches icon and colour
 * through the state-list drawables of the layout.
 */
public class InfoTextView extends AppCompatTextView {

    public InfoTextView(Context context) {
        super(context);
    }

    public InfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
