/*
 * Adds no behaviour of its own: each constructor passes straight to the X5 WebView super
 * constructor, so the type can be inflated from layout XML or created in code.
 */
package com.quatatra.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.tencent.smtt.sdk.WebView;

/**
 * The (Tencent X5) WebView used for the app's H5 pages.
 */
public class ObserWebView extends WebView {

    public ObserWebView(Context context) {
        super(context);
    }

    public ObserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
