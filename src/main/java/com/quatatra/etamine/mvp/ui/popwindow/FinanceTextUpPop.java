/*
 * A popup that shows one tip string in the finance_tips_pop layout, plus a static helper that
 * computes a screen position for any content view placed next to an anchor view; the helper reads
 * none of the popup's own fields.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quatatra.etamine.R;

import razerdp.basepopup.BasePopupWindow;

public class FinanceTextUpPop extends BasePopupWindow  {

    private View mPopView;
    private Context mContext;
    private String mTips;
    private TextView mTipsTv;

    public FinanceTextUpPop(Context context, String mTips) {
        super(context);
        this.mTips = mTips;
        setContentView(R.layout.finance_tips_pop);
        mTipsTv = findViewById(R.id.tv_tips);
        mTipsTv.setText(mTips);
    }

    /**
     * Returns {x, y} in screen pixels, and x always right-aligns the window with the screen edge.
     * Example: screen 1080x2000, anchor top 500 and height 100, window 400x300: 2000-500-100=1400
     * leaves room for 300 below, so x=1080-400=680 and y=500+100=600; when there is too little
     * room below, the window goes above the anchor, y=500-300=200.
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight();
        final int screenWidth = ScreenUtils.getScreenWidth();

        // 测量窗口内容的尺寸（必须要测量，否则拿不到高度）
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // 窗口内容的高宽
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

}
