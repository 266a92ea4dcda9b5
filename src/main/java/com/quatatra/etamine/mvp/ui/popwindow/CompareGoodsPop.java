/*
 * A panel that lists the names of the goods held in CompareGoodsManager's shared mGoodsList, above
 * a compare button, on a half-transparent full-screen backdrop. refreshGoodSelector rebuilds all
 * rows from that shared list. The constructor calls it once, and callers call it again after the
 * picks change. The button opens the compare detail page only when at least two goods are picked
 * and all of them share the first one's category code.
 */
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
import com.quatatra.etamine.mvp.ui.activity.CompareGoodsDetailActivity;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.List;

/**
 * Bottom panel listing the goods picked for comparison, with a button that compares them.
 */
public class CompareGoodsPop extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mGoodsLayout;

    public CompareGoodsPop(Context context) {
        super(context);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Gravity BOTTOM keeps the white panel at the bottom of the full-screen backdrop.
        root.setGravity(Gravity.BOTTOM);
        // #80000000 is black at about half alpha; a tap that reaches the backdrop dismisses the
        // pop.
        root.setBackgroundColor(Color.parseColor("#80000000"));
        root.setOnClickListener(v -> dismiss());
        mGoodsLayout = new LinearLayout(context);
        mGoodsLayout.setOrientation(LinearLayout.VERTICAL);
        mGoodsLayout.setBackgroundColor(Color.WHITE);
        // 15 is converted by ConvertUtils.toPx and used as the padding on all four sides of the
        // panel.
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
        // Removes the old rows first; without this, each refresh would append the whole list again
        // under the previous rows.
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
        // Compares the listed picks under the compare page's rules (that page starts with none picked).
        compare.setOnClickListener(v -> {
            List<ProductBean> picks = CompareGoodsManager.getInstance().mGoodsList;
            // With fewer than two picks, a toast is shown and the pop stays open.
            if (picks.size() < 2) {
                ToastUtil.show2Txt("请选择两个及以上商品");
                return;
            }
            for (ProductBean bean : picks) {
                // Compares each pick's category code with the first pick's. With picks A, B, C of
                // codes x, x, y, the loop stops at C, shows a toast and returns without opening
                // the page.
                if (!picks.get(0).getCategory().getCode().equals(bean.getCategory().getCode())) {
                    ToastUtil.show2Txt("所选商品不为同一种类型");
                    return;
                }
            }
            // Dismisses before starting the detail page; the picks are left in the manager as they
            // are.
            dismiss();
            mContext.startActivity(new Intent(mContext, CompareGoodsDetailActivity.class));
        });
        mGoodsLayout.addView(compare);
    }
}
