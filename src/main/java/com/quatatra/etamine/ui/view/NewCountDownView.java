package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 秒杀倒计时: the flash-sale countdown, same digits, timer and finish callback as CountDownView.
 */
public class NewCountDownView extends CountDownView {

    public NewCountDownView(Context context) {
        super(context);
    }

    public NewCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
