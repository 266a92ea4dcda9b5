/*
 * Adds nothing to AppCompatImageView beyond its context and attribute-set constructors, so it
 * behaves as a plain image view wherever a layout places it.
 */
package com.quatatra.etamine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button of the debug log viewer.
 */
public class DragFloatLogView extends AppCompatImageView {

    public DragFloatLogView(Context context) {
        super(context);
    }

    public DragFloatLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
