package com.quatatra.frame.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second resend countdown on an SMS-code TextView: while counting the view is disabled and shows
 * the sending text with the seconds left, afterwards it shows the start text again.
 */
public class TimeSmsCode extends CountDownTimer {

    private final TextView mTextView;
    private String sendingStr = "已发送";
    private String startStr = "获取验证码";
    private int clickableNoTxtColorId;
    private int clickableTxtColorId;

    public TimeSmsCode(TextView textView) {
        super(60 * 1000L, 1000L);
        this.mTextView = textView;
    }

    public void setSendingStr(String sendingStr) {
        this.sendingStr = sendingStr;
    }

    public void setStartStr(String startStr) {
        this.startStr = startStr;
    }

    /**
     * Text color while counting (a color value, not a resource id); 0 keeps the view's color.
     */
    public void setClickableNoTxtColorId(int color) {
        this.clickableNoTxtColorId = color;
    }

    /**
     * Text color once the view can be tapped again; 0 keeps the view's color.
     */
    public void setClickableTxtColorId(int color) {
        this.clickableTxtColorId = color;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        if (clickableNoTxtColorId != 0) {
            mTextView.setTextColor(clickableNoTxtColorId);
        }
        mTextView.setText(sendingStr + "(" + (millisUntilFinished / 1000) + "s)");
    }

    @Override
    public void onFinish() {
        mTextView.setText(startStr);
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        if (clickableTxtColorId != 0) {
            mTextView.setTextColor(clickableTxtColorId);
        }
    }
}
