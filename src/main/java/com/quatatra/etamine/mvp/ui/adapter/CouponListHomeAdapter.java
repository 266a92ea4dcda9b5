/*
 * Renders coupons in a list with a caller-chosen row layout, filling amount, limit, name, area and
 * a validity description, with an expand arrow driven by isExpand(). It works like the picker
 * adapter but uses larger amount sizes, hides the area text except for coupon type "4", and
 * registers child clicks on the use button and the detail link. It sets no colours and no detail
 * text.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CouponBean;

public class CouponListHomeAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponListHomeAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        // mContext is BaseQuickAdapter's own field, which the library normally fills only when it
        // creates a view holder; setting it here lets setEmptyView inflate before any row exists.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        setCouponData(helper, item, mContext);
    }

    private void setCouponData(BaseViewHolder helper, CouponBean item, Context context) {
        // Both views report through the library's child-click listener, so the host decides what
        // use and detail taps do.
        helper.addOnClickListener(R.id.tv_use);
        helper.addOnClickListener(R.id.tv_look_detail);

        TextView tv_look_detail = helper.getView(R.id.tv_look_detail);
        // The arrow points down when collapsed and up when expanded; bounds are set because
        // setCompoundDrawables draws nothing without them.
        if (!item.isExpand()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_look_detail.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_look_detail.setCompoundDrawables(null, null, drawable, null);
        }

        helper.setText(R.id.tv_limit, "" + item.getPriceLimit());
        helper.setText(R.id.tv_description, "" + item.getCouponName());
        helper.setText(R.id.tv_area, "(" + item.getDistrictLimit() + ")");
        // A null description becomes an empty string through null2Length0, so the time text is
        // always overwritten on rebind.
        helper.setText(R.id.tv_time, StringUtils.null2Length0(item.getValidityEndTimeDesc()));
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        // Max lines and area visibility are reset on every bind because coupon type "4" changes
        // both and views are recycled.
        tv_limit.setMaxLines(1);
        helper.setGone(R.id.tv_area, true);

        // Each type sizes only part of the text: type "1" shrinks the leading currency sign to
        // 15dp, for example "¥20" with span 0 to 1. Types "2", "3" and "4" size the unit suffix at
        // 21, 23 and 26dp; for discount "95" and unit "%", the span covers index 2 to 3.
        if (item.getCouponType() != null && !TextUtils.isEmpty(item.getDiscount())) {
            if (item.getCouponType().equals("1")) {
                String money = "¥" + item.getDiscount();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
            } else if (item.getCouponType().equals("2")) {
                String money = item.getDiscount() + item.getDiscountUnit();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(21, true);
                spannableString.setSpan(sizeSpan, item.getDiscount().length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
            } else if (item.getCouponType().equals("3")) {
                String money = item.getDiscount() + item.getDiscountUnit();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(23, true);
                spannableString.setSpan(sizeSpan, item.getDiscount().length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
            } else if (item.getCouponType().equals("4")) {
                // Type "4" hides the area text and lets the limit wrap to two lines.
                helper.setGone(R.id.tv_area, false);
                String money = item.getDiscount() + item.getDiscountUnit();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(26, true);
                spannableString.setSpan(sizeSpan, item.getDiscount().length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
                tv_limit.setMaxLines(2);
            }
        } else {
            // Without a type or discount the amount is cleared; an unknown type leaves the
            // previous text.
            tv_money.setText("");
        }
    }

    /**
     * Empties the data and redraws, so the empty view, if set, becomes visible.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates item_empty, fills in the icon and tip, and passes the view to the library's View
     * overload.
     */
    public void setEmptyView(int iconRes, String tips) {
        View view = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty.setText(tips);
        iv_empty.setImageResource(iconRes);
        setEmptyView(view);
    }
}
