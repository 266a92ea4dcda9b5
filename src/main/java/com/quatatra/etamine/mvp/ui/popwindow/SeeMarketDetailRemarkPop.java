/*
 * Shows a remark string in a small pop sized to its text, reusing the finance tips layout; a null
 * remark is shown as empty text.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatatra.etamine.R;

/**
 * Shows the full remark of a sales order below the "see" icon.
 */
public class SeeMarketDetailRemarkPop extends PopupWindow {

    public SeeMarketDetailRemarkPop(Context context, String remark) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.finance_tips_pop, null);
        TextView tipsTv = view.findViewById(R.id.tv_tips);
        tipsTv.setText(remark == null ? "" : remark);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is fully transparent. Setting a background together with outside
        // touches enabled lets a tap elsewhere close the pop.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
