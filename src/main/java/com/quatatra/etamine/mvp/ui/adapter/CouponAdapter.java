/*
 * Lists coupons in three row types: 1 for usable coupons, and 2 (used) and 3 (expired), which
 * share one layout and differ only in the stamp image. The static setCouponData binds every field
 * and can be called from other adapters. It registers child clicks on the use and detail buttons
 * and shows the detail panel from the bean's expand flag. The amount text is styled per coupon
 * type, and type 4 also hides the area text and allows a two-line limit.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CouponBean;

import java.util.List;

/**
 * 优惠卷Adapter
 */
public class CouponAdapter extends BaseMultiItemQuickAdapter<CouponBean, BaseViewHolder> {

    private Context context;

    public CouponAdapter(Context context, List<CouponBean> list) {
        super(list);
        this.context = context;
        // Each bean's item type picks the layout; types 2 and 3 share one, so convert tells them
        // apart only by the stamp image.
        addItemType(1, R.layout.item_coupon);
        addItemType(2, R.layout.item_coupon_used);//已使用
        addItemType(3, R.layout.item_coupon_used);//已过期
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean couponBean) {
        // Shared binding runs first, then the switch adds only the stamp; type 1 rows get no
        // stamp.
        setCouponData(helper, couponBean, context);
        switch (helper.getItemViewType()) {
            case 2:
                helper.setImageResource(R.id.iv_unable_pic, R.drawable.coupon_used_icon);
                break;
            case 3:
                helper.setImageResource(R.id.iv_unable_pic, R.drawable.coupon_used_expire);
                break;
        }
    }

    public static void setCouponData(BaseViewHolder helper, CouponBean couponBean, Context context) {
        // Taps on these ids go to the adapter's child-click listener; this method only reads
        // isExpand, so the panel and arrow change only when the flag is changed and the row is
        // bound again.
        helper.addOnClickListener(R.id.tv_use);

        helper.addOnClickListener(R.id.tv_look_detail);
        helper.setGone(R.id.ll_detail, couponBean.isExpand());

        TextView textView = helper.getView(R.id.tv_look_detail);
        // The arrow points down when collapsed and up when expanded, with one arrow set for usable
        // rows and another for used or expired rows. Bounds come from the drawable's minimum size
        // because setCompoundDrawables needs bounds already set.
        if (!couponBean.isExpand()) {
            if (helper.getItemViewType() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_used_arrow_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            if (helper.getItemViewType() == 1) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_used_arrow_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
        }
        helper.setText(R.id.tv_limit, "" + couponBean.getPriceLimit());
        helper.setText(R.id.tv_description, "" + couponBean.getCouponName());
        helper.setText(R.id.tv_area, "(" + couponBean.getDistrictLimit() + ")");

        // A missing or empty remark falls back to a fixed placeholder text.
        if (!TextUtils.isEmpty(couponBean.getRemark())) {
            helper.setText(R.id.tv_detail, "" + couponBean.getRemark());
        } else {
            helper.setText(R.id.tv_detail, "暂无详情说明");
        }
        helper.setText(R.id.tv_time, StringUtils.null2Length0(couponBean.getValidityEndTimeDesc()));

        TextView amount = helper.getView(R.id.tv_money);
        TextView description = helper.getView(R.id.tv_limit);
        // Max lines and area visibility are reset to their defaults on every bind because rows are
        // recycled; only type 4 changes them below.
        description.setMaxLines(1);
        helper.setGone(R.id.tv_area, true);
        // With no coupon type or an empty discount, the amount text is cleared.
        if (couponBean.getCouponType() != null && !TextUtils.isEmpty(couponBean.getDiscount())) {
            if (couponBean.getCouponType().equals("1")) {
                // Type 1 prefixes a currency sign and sizes only that sign: for discount "20" the
                // text is "¥20", and the 13dp span covers index 0 to 1, leaving the digits at the
                // view's own size.
                String text = "¥" + couponBean.getDiscount();
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amount.setText(ss);
            } else if (couponBean.getCouponType().equals("2")) {
                // Types 2–4 append the unit and size only the unit: for discount "85" and a
                // one-character unit, the text has length 3 and the 16dp span covers index 2 to 3.
                String text = couponBean.getDiscount() + couponBean.getDiscountUnit();
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new AbsoluteSizeSpan(16, true), couponBean.getDiscount().length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amount.setText(ss);
            } else if (couponBean.getCouponType().equals("3")) {
                String text = couponBean.getDiscount() + couponBean.getDiscountUnit();
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new AbsoluteSizeSpan(16, true), couponBean.getDiscount().length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amount.setText(ss);
            } else if (couponBean.getCouponType().equals("4")) {
                // Type 4 hides the area text and lets the limit text wrap to two lines.
                helper.setGone(R.id.tv_area, false);
                String text = couponBean.getDiscount() + couponBean.getDiscountUnit();
                SpannableString ss = new SpannableString(text);
                ss.setSpan(new AbsoluteSizeSpan(16, true), couponBean.getDiscount().length(), text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                amount.setText(ss);
                description.setMaxLines(2);
            }
        } else {
            amount.setText("");
        }
    }

    /**
     * Clears the backing list directly, then redraws the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int imageId, String text) {
        View newEmptyView = View.inflate(context, R.layout.item_empty, null);

        TextView textView = newEmptyView.findViewById(R.id.tv_empty);
        ImageView imageView = newEmptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(imageId);
        setEmptyView(newEmptyView);
    }
}
