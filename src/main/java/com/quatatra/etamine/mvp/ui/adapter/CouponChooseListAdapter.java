/*
 * Renders a list of coupons in a picker, one row per CouponBean, using the BaseQuickAdapter
 * library with a fixed row layout. convert delegates the shared row content to the static
 * setCouponData, then adds an optional section title and a three-state choose icon. setCouponData
 * fills the amount, limit, name, area and validity texts, styles the amount by coupon type, and
 * sets colours, arrow icon and detail text from the isInaAvailable and isExpand flags. Taps on the
 * choose icon and the detail link are registered as child clicks, so the hosting screen handles
 * them through the adapter's child-click listener.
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
import com.quatatra.etamine.utils.TimeUtils;

public class CouponChooseListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    /**
     * Used to inflate the empty view and passed to setCouponData so it can read drawables and
     * colours.
     */
    private Context context;

    public CouponChooseListAdapter(Context context) {
        super(R.layout.item_coupon_choose_list);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Shared content is drawn first; the title and choose icon below depend only on this
        // adapter's flags.
        setCouponData(helper, item, context);
        // The title is hidden first so a recycled row never keeps a title shown for an earlier
        // item; it is shown again only when isShowCard() is true.
        helper.setGone(R.id.tv_coupon_title, false);
        if (item.isShowCard()) {
            //标题栏
            helper.setGone(R.id.tv_coupon_title, true);
            if (item.getShowTitle() != null) {
                helper.setText(R.id.tv_coupon_title, item.getShowTitle());
            }
        }

        // Icon choice: a checked item always gets icon_choose_coupon, whatever its other flags; an
        // unchecked item gets the pink icon when isInaAvailable() is false, and the empty icon
        // when it is true.
        if (item.isCheckCard()) {
            //可用的并且被选中
            helper.setBackgroundRes(R.id.iv_choose_coupon, R.drawable.icon_choose_coupon);
        } else {
            if (!item.isInaAvailable()) {
                //不可用的卡券
                helper.setBackgroundRes(R.id.iv_choose_coupon, R.drawable.icon_choose_coupon_pink);
            } else {
                //可用的卡券，未被选中
                helper.setBackgroundRes(R.id.iv_choose_coupon, R.drawable.icon_choose_coupon_empty);
            }
        }

    }


    /**
     * Static and free of adapter state, so any holder with this row's view ids can be filled with
     * it. Texts are set first, then the amount is styled by coupon type, then the colours, arrow
     * and detail text are chosen by isInaAvailable() and isExpand().
     */
    public static void setCouponData(BaseViewHolder helper, CouponBean item, Context context) {
        // BaseQuickAdapter reports these two views through its child-click listener rather than
        // the whole-row click.
        helper.addOnClickListener(R.id.iv_choose_coupon);
        helper.addOnClickListener(R.id.tv_look_detail);
        // Initial visibility from the expand flag; both branches further down set ll_detail again.
        helper.setGone(R.id.ll_detail, item.isExpand());

        helper.setText(R.id.tv_limit, "" + item.getPriceLimit());
        helper.setText(R.id.tv_description, "" + item.getCouponName());
        helper.setText(R.id.tv_area, "(" + item.getDistrictLimit() + ")");
        // The end time is formatted through TimeUtils only when it is non-empty.
        if (!TextUtils.isEmpty(item.getValidityEndTime())) {
            helper.setText(R.id.tv_time, "有效期至" + TimeUtils.formatTimetoDate(item.getValidityEndTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        // Reset to one line on every bind because coupon type "4" raises it to two, and a recycled
        // view would otherwise keep that.
        tv_limit.setMaxLines(1);

        // The amount is styled only when both the type and the discount are present; otherwise the
        // amount text is cleared, and an unknown type leaves it as it was.
        if (item.getCouponType() != null && !TextUtils.isEmpty(item.getDiscount())) {
            if (item.getCouponType().equals("1")) {
                // Type "1" puts a currency sign before the discount and shrinks only that sign to
                // 13dp; for discount "20", the text is "¥20" and the span covers index 0 to 1.
                String money = "¥" + item.getDiscount();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
            } else if (item.getCouponType().equals("2")) {
                // Types "2", "3" and "4" append the unit and size only the unit at 16dp, starting
                // at the discount's length; for discount "95" and unit "%", the text is "95%" and
                // the span covers index 2 to 3.
                String money = item.getDiscount() + item.getDiscountUnit();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                spannableString.setSpan(sizeSpan, item.getDiscount().length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
            } else if (item.getCouponType().equals("3")) {
                String money = item.getDiscount() + item.getDiscountUnit();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                spannableString.setSpan(sizeSpan, item.getDiscount().length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
            } else if (item.getCouponType().equals("4")) {
                String money = item.getDiscount() + item.getDiscountUnit();
                SpannableString spannableString = new SpannableString(money);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                spannableString.setSpan(sizeSpan, item.getDiscount().length(), money.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_money.setText(spannableString);
                // Only type "4" lets the limit text wrap to a second line.
                tv_limit.setMaxLines(2);
            }
        } else {
            tv_money.setText("");
        }

        TextView tv_look_detail = helper.getView(R.id.tv_look_detail);
        // When isInaAvailable() is false, the detail area is always open and shows the reason
        // text, with the pink up arrow and the pink-toned palette.
        if (!item.isInaAvailable()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_up_pink);
            // setCompoundDrawables needs explicit bounds, so the drawable's intrinsic minimum size
            // is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_look_detail.setCompoundDrawables(null, null, drawable, null);

            helper.setGone(R.id.ll_detail, true);
            tv_money.setTextColor(context.getResources().getColor(R.color.color_FF96B1));
            tv_limit.setTextColor(context.getResources().getColor(R.color.color_FF96B1));
            helper.setTextColor(R.id.tv_area, context.getResources().getColor(R.color.color_FF96B1));
            helper.setTextColor(R.id.tv_description, context.getResources().getColor(R.color.color_B3A0A1));
            helper.setTextColor(R.id.tv_time, context.getResources().getColor(R.color.color_D1BABE));
            helper.setTextColor(R.id.tv_look_detail, context.getResources().getColor(R.color.color_D1BABE));
            helper.setTextColor(R.id.tv_detail, context.getResources().getColor(R.color.color_FF0036));
            // A null reason message becomes an empty string through null2Length0, so only the
            // label line is shown.
            helper.setText(R.id.tv_detail, "本单不可用原因：\n" + StringUtils.null2Length0(item.getInAvailableReasonMsg()));

        } else {
            // Otherwise the detail area follows isExpand(), and the arrow points down when
            // collapsed and up when expanded.
            helper.setGone(R.id.ll_detail, item.isExpand());
            if (!item.isExpand()) {
                Drawable drawable;
                // View type 1 uses the coupon_arrow set; every other view type uses the
                // coupon_used_arrow set.
                if (helper.getItemViewType() == 1) {
                    drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_down);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.coupon_used_arrow_down);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_look_detail.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable;
                if (helper.getItemViewType() == 1) {
                    drawable = context.getResources().getDrawable(R.drawable.coupon_arrow_up);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.coupon_used_arrow_up);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_look_detail.setCompoundDrawables(null, null, drawable, null);
            }

            // Colours are set on every bind in both branches, so a recycled row never keeps the
            // other branch's palette.
            tv_money.setTextColor(context.getResources().getColor(R.color.color_FF0036));
            tv_limit.setTextColor(context.getResources().getColor(R.color.color_FF0036));
            helper.setTextColor(R.id.tv_area, context.getResources().getColor(R.color.color_FF0036));
            helper.setTextColor(R.id.tv_description, context.getResources().getColor(R.color.color_181719));
            helper.setTextColor(R.id.tv_time, context.getResources().getColor(R.color.color_7F7E81));
            helper.setTextColor(R.id.tv_look_detail, context.getResources().getColor(R.color.color_7F7E81));
            helper.setTextColor(R.id.tv_detail, context.getResources().getColor(R.color.color_a1a4ab));
            // The remark is shown when it is non-empty; otherwise a fixed placeholder text is
            // shown.
            if (!TextUtils.isEmpty(item.getRemark())) {
                helper.setText(R.id.tv_detail, "" + item.getRemark());
            } else {
                helper.setText(R.id.tv_detail, "暂无详情说明");
            }
        }
    }

    /**
     * Empties the backing list and redraws everything, which shows the empty view if one has been
     * set.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds the empty-state view from item_empty with the given icon and tip, then hands it to
     * the library's View overload; that call does not recurse because the argument is a View.
     */
    public void setEmptyView(int iconRes, String tips) {
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty.setText(tips);
        iv_empty.setImageResource(iconRes);
        setEmptyView(view);
    }
}
