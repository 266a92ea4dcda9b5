/*
 * Connects OrderDetailActivity's annotated fields and its onViewClicked handler to views found
 * under a source view, and undoes this in unbind. The constructor looks up each required view by
 * id and casts it to the field's type. For the five clickable ids it keeps the view so that unbind
 * can later remove the listener. unbind clears every field and listener, and it can run only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

/**
 * Holds the bound activity until unbind runs; a null target means the bindings were already
 * cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    /**
     * These five views are kept only so unbind can detach their click listeners; two of them,
     * tv_receipt and tv_success, have no matching activity field.
     */
    private View tvOrderCopyView;
    private View tvOrderCancelView;
    private View tvBtnCommitView;
    private View tvReceiptView;
    private View tvSuccessView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // With only an activity given, the lookup starts from the window's decor view, so any id
        // in the whole window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the requested type, so a layout change that drops or retypes one of these ids fails at
        // bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_orderCopy, "field 'tvOrderCopy' and method 'onViewClicked'");
        target.tvOrderCopy = Utils.castView(view, R.id.tv_orderCopy, "field 'tvOrderCopy'", TextView.class);
        tvOrderCopyView = view;
        // ButterKnife's debouncing listener ignores further clicks delivered in the same
        // main-thread pass, so a double tap does not open two dialogs. Every clickable id calls
        // the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edBuyerMessage = Utils.findRequiredViewAsType(source, R.id.ed_buyerMessage, "field 'edBuyerMessage'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
        target.llObligation = Utils.findRequiredViewAsType(source, R.id.ll_order_obligation, "field 'llObligation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
        target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
        tvOrderCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
        target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
        tvBtnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBtnReceipt = Utils.findRequiredViewAsType(source, R.id.tv_btn_receipt, "field 'tvBtnReceipt'", TextView.class);
        target.llOrderReceipt = Utils.findRequiredViewAsType(source, R.id.ll_order_receipt, "field 'llOrderReceipt'", LinearLayout.class);
        target.tvBtnComment = Utils.findRequiredViewAsType(source, R.id.tv_btn_comment, "field 'tvBtnComment'", TextView.class);
        target.llOrderComment = Utils.findRequiredViewAsType(source, R.id.ll_order_comment, "field 'llOrderComment'", LinearLayout.class);
        // Looked up for its click only; the description names just the method, because no field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_receipt, "method 'onViewClicked'");
        tvReceiptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_success, "method 'onViewClicked'");
        tvSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of clearing things silently a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that the bindings count as released from this
        // point on.
        this.target = null;

        target.toolbar = null;
        target.tvStatus = null;
        target.tvOrderNo = null;
        target.tvOrderCopy = null;
        target.recyclerView = null;
        target.edBuyerMessage = null;
        target.tvTotal = null;
        target.tvRealName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.llObligation = null;
        target.tvOrderCancel = null;
        target.tvBtnCommit = null;
        target.tvBtnReceipt = null;
        target.llOrderReceipt = null;
        target.tvBtnComment = null;
        target.llOrderComment = null;

        // Removing the listeners stops these views from holding a reference to the activity
        // through the anonymous click classes.
        tvOrderCopyView.setOnClickListener(null);
        tvOrderCopyView = null;
        tvOrderCancelView.setOnClickListener(null);
        tvOrderCancelView = null;
        tvBtnCommitView.setOnClickListener(null);
        tvBtnCommitView = null;
        tvReceiptView.setOnClickListener(null);
        tvReceiptView = null;
        tvSuccessView.setOnClickListener(null);
        tvSuccessView = null;
    }
}
