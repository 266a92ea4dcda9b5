/*
 * Shows a countdown as two-digit day, hour, minute and second pairs, each digit in its own
 * TextView. The views are inflated and looked up once in every constructor. The countdown starts
 * when setTime is called. A CountDownTimer ticks once per second and rewrites all eight digits
 * from the remaining milliseconds. When it ends, the optional CountDownCallBack is told. The view
 * holds at most one timer at a time, and cancel stops it.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.utils.LogUtils;

/**
 * 倒计时
 */
public class CountDownView extends LinearLayout {

    /**
     * Only one timer is live at a time; setTime replaces it, and cancel releases it.
     */
    private CountDownTimer mCountDownTimer;
    private TextView mDayFirstTv,mDayEndTv,mHourFirstTv, mHourEndTv, mMinuteFirstTv, mMinuteEndTv, mSecondFirstTv, mSecondEndTv;
    /**
     * May be null; onFinish checks before calling it.
     */
    private CountDownCallBack mCountDownCallBack;

    public CountDownView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binds the digit views by id from view_count_down, so that layout must contain all eight ids.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_count_down, this);
        mDayFirstTv = (TextView) findViewById(R.id.tv_day_first);
        mDayEndTv = (TextView) findViewById(R.id.tv_day_end);
        mHourFirstTv = (TextView) findViewById(R.id.tv_hour_first);
        mHourEndTv = (TextView) findViewById(R.id.tv_hour_end);
        mMinuteFirstTv = (TextView) findViewById(R.id.tv_minute_first);
        mMinuteEndTv = (TextView) findViewById(R.id.tv_minute_end);
        mSecondFirstTv = (TextView) findViewById(R.id.tv_second_first);
        mSecondEndTv = (TextView) findViewById(R.id.tv_second_end);
    }


    public void setTime(long time) {
        // Stops any earlier countdown first, so two timers never write to the same digits.
        cancel();
        // The time is in milliseconds, with ticks every 1000 ms.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mHourFirstTv != null && mHourEndTv != null && mMinuteFirstTv != null && mMinuteEndTv != null) {     //如果view有消失，不再走回调了
                    try {
                        // For example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second,
                        // shown as 01 01 01 01.
                        int day = (int) (millisUntilFinished / 1000 / 3600 / 24);
                        int hour = (int) (millisUntilFinished / 1000 / 60 / 60 % 24);
                        int minute = (int) (millisUntilFinished / 1000 / 60 % 60);
                        int second = (int) (millisUntilFinished / 1000 % 60);
                        String dayStr = day >= 10 ? day + "" : "0" + day;
                        String hourStr = hour >= 10 ? hour + "" : "0" + hour;
                        String minuteStr = minute >= 10 ? minute + "" : "0" + minute;
                        String secondStr = second >= 10 ? second + "" : "0" + second;
                        // Three-digit days show only their last two digits, so 123 days shows
                        // "23".
                        if(dayStr.length() >2){
                            mDayFirstTv.setText(dayStr.charAt(1) + "");
                            mDayEndTv.setText(dayStr.charAt(2) + "");
                        }else{
                            mDayFirstTv.setText(dayStr.charAt(0) + "");
                            mDayEndTv.setText(dayStr.charAt(1) + "");
                        }
                        mHourFirstTv.setText(hourStr.charAt(0) + "");
                        mHourEndTv.setText(hourStr.charAt(1) + "");
                        mMinuteFirstTv.setText(minuteStr.charAt(0) + "");
                        mMinuteEndTv.setText(minuteStr.charAt(1) + "");
                        mSecondFirstTv.setText(secondStr.charAt(0) + "");
                        mSecondEndTv.setText(secondStr.charAt(1) + "");
                    } catch (Exception ex) {
                        LogUtils.error(ex);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Inside the anonymous timer this resolves to CountDownTimer.cancel, not the
                // view's cancel, so mCountDownTimer keeps its reference.
                cancel();
                onTick(0);
                if (mCountDownCallBack != null) {
                    mCountDownCallBack.onFinish();
                }

            }
        }.start();
    }


    /**
     * Safe to call repeatedly, since a null timer is skipped.
     */
    public void cancel() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface CountDownCallBack {
        void onFinish();
    }

    public CountDownCallBack getCountDownCallBack() {
        return mCountDownCallBack;
    }

    /**
     * Passing null turns off the finish notification.
     */
    public void setCountDownCallBack(CountDownCallBack countDownCallBack) {
        this.mCountDownCallBack = countDownCallBack;
    }


}
