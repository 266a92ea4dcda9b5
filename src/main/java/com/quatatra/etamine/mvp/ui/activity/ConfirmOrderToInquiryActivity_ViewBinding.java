/*
 * Connects ConfirmOrderToInquiryActivity's order confirmation layout to its fields: the list,
 * price and total texts, the coupon and address rows, the buyer message field, the submit button
 * and the title bar. Four views send taps to the single onViewClicked handler, which must tell
 * them apart by view id. The constructor keeps those four in view125e, view121f, view1072 and
 * view277 so that unbind can remove their listeners. unbind clears every field it set and then
 * those listeners, after which it cannot run again.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class ConfirmOrderToInquiryActivity_ViewBinding implements Unbinder {
    private ConfirmOrderToInquiryActivity target;

    /**
     * Each stored view is held only so unbind can detach its click listener.
     */
    private View view125e;

    private View view121f;

    private View view1072;

    private View view277;

    public ConfirmOrderToInquiryActivity_ViewBinding(ConfirmOrderToInquiryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderToInquiryActivity_ViewBinding(final ConfirmOrderToInquiryActivity target,
            View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is absent or the view has another class.
        // Binding stops at the first id missing from the layout, and the message names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvBuyNumPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_buyNumPrice1, "field 'tvBuyNumPrice1'", TextView.class);
        target.edBuyerMessage = Utils.findRequiredViewAsType(source, R.id.ed_buyerMessage, "field 'edBuyerMessage'", EditText.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
        target.tvBuyNumAll = Utils.findRequiredViewAsType(source, R.id.tv_buyNum_all, "field 'tvBuyNumAll'", TextView.class);
        target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
        target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_productMoney, "field 'tvProductMoney'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
        target.tvCouponAvailable = Utils.findRequiredViewAsType(source, R.id.tv_coupon_available, "field 'tvCouponAvailable'", TextView.class);
        target.mTvOrderStore = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_store, "field 'mTvOrderStore'", TextView.class);
        target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_emptyAddress, "field 'tvEmptyAddress'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
        target.llConfirmOrder = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order, "field 'llConfirmOrder'", LinearLayout.class);
        // One lookup serves both the llStartCoupon field and the click listener. The description
        // names both, so a failure shows which binding needed the view.
        view = Utils.findRequiredView(source, R.id.ll_start_coupon, "field 'llStartCoupon' and method 'onViewClicked'");
        target.llStartCoupon = Utils.castView(view, R.id.ll_start_coupon, "field 'llStartCoupon'", LinearLayout.class);
        view125e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The address row is bound the same way: one view is used as both the field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.ll_confirmAddress, "field 'llConfirmAddress' and method 'onViewClicked'");
        target.llConfirmAddress = Utils.castView(view, R.id.ll_confirmAddress, "field 'llConfirmAddress'", LinearLayout.class);
        view121f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Debounced like the other click sources, so quick repeated taps on the submit button
        // reach onViewClicked once.
        view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
        target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
        view1072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.discountDis = Utils.findRequiredViewAsType(source, R.id.discount_dis, "field 'discountDis'", TextView.class);
        target.mBuyCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_company_name, "field 'mBuyCompanyNameTv'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCouponArrow = Utils.findRequiredViewAsType(source, R.id.iv_coupon_arrow, "field 'ivCouponArrow'", ImageView.class);
        // Bound without a type cast, so any view class with this id is accepted.
        target.llTitleBar = Utils.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        // ll_buy_company has a click handler but no field, so its view is reachable only through
        // view277.
        view = Utils.findRequiredView(source, R.id.ll_buy_company, "method 'onViewClicked'");
        view277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderToInquiryActivity target = this.target;
        // target is nulled first, so a repeated call throws here instead of working on fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvBuyNumPrice1 = null;
        target.edBuyerMessage = null;
        target.tvTotal = null;
        target.tvTotal1 = null;
        target.tvBuyNumAll = null;
        target.tvOrigin = null;
        target.tvProductMoney = null;
        target.tvDiscount = null;
        target.tvNoCoupon = null;
        target.tvCouponAvailable = null;
        target.mTvOrderStore = null;
        target.tvEmptyAddress = null;
        target.tvRealName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.llConfirmOrder = null;
        target.llStartCoupon = null;
        target.llConfirmAddress = null;
        target.tvBtnCommit = null;
        target.discountDis = null;
        target.mBuyCompanyNameTv = null;
        target.ivBack = null;
        target.ivCouponArrow = null;
        target.llTitleBar = null;

        // The anonymous listeners hold the activity. Removing them stops these views from calling
        // into, or keeping alive, an activity that has been unbound.
        view125e.setOnClickListener(null);
        view125e = null;
        view121f.setOnClickListener(null);
        view121f = null;
        view1072.setOnClickListener(null);
        view1072 = null;
        view277.setOnClickListener(null);
        view277 = null;
    }
}
