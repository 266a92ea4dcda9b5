package com.quatatra.etamine.mvp.ui.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.etamine.utils.ConvertUtils;

/**
 * Bottom panel listing the goods picked for comparison, with a button to the compare page.
 */
public class CompareGoodsPop extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mGoodsLayout;

    public CompareGoodsPop(Context context) {
        super(context);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(Color.parseColor("#80000000"));
        root.setOnClickListener(v -> dismiss());
        mGoodsLayout = new LinearLayout(context);
        mGoodsLayout.setOrientation(LinearLayout.VERTICAL);
        mGoodsLayout.setBackgroundColor(Color.WHITE);
        int padding = ConvertUtils.toPx(context, 15);
        mGoodsLayout.setPadding(padding, padding, padding, padding);
        root.addView(mGoodsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        refreshGoodSelector();
    }

    public void refreshGoodSelector() {
        mGoodsLayout.removeAllViews();
        for (ProductBean bean : CompareGoodsManager.getInstance().mGoodsList) {
            TextView name = new TextView(mContext);
            name.setText(bean.getName());
            name.setPadding(0, 0, 0, ConvertUtils.toPx(mContext, 10));
            mGoodsLayout.addView(name);
        }
        TextView compare = new TextView(mContext);
        compare.setText("开始对比");
        compare.setGravity(Gravity.CENTER);
        compare.setOnClickListener(v -> {
            dismiss();
            mContext.startActivity(new Intent(mContext, CompareGoodsActivity.class));
        });
        mGoodsLayout.addView(compare);
    }
}
