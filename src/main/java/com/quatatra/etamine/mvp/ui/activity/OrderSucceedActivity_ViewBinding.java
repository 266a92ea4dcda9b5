/*
 * Butter Knife view binding for OrderSucceedActivity. The constructor finds each annotated view in
 * the source view, assigns it to the activity field, and wires six clickable views to
 * onViewClicked through debouncing listeners. It keeps its own references to those six views.
 * unbind clears the activity's fields and detaches those listeners, and may run only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class OrderSucceedActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null means the bindings are already cleared, and
   * a second unbind throws.
   */
  private OrderSucceedActivity target;

  /**
   * Together with the five fields below, this holds one of the six clickable views so unbind can
   * still remove its listener after the activity's fields are nulled.
   */
  private View view7f09017c;

  private View view7f090586;

  private View view7f090588;

  private View view7f090506;

  private View view7f09050d;

  private View view7f090505;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or the required lookups fail.
   */
  @UiThread
  public OrderSucceedActivity_ViewBinding(OrderSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSucceedActivity_ViewBinding(final OrderSucceedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has the wrong type, so a layout mismatch fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    // Clickable views are found as plain View first, so the same object can be cast into the
    // field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.ivBack_order_succeed, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack_order_succeed, "field 'ivBack'", ImageView.class);
    view7f09017c = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderCopy, "field 'tvOrderCopy' and method 'onViewClicked'");
    target.tvOrderCopy = Utils.castView(view, R.id.tv_orderCopy, "field 'tvOrderCopy'", TextView.class);
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edBuyerMessage = Utils.findRequiredViewAsType(source, R.id.ed_buyerMessage, "field 'edBuyerMessage'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    // The llActivity field is declared as View, so it is bound without a cast.
    target.llActivity = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onViewClicked'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    view7f090588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
    target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOrderObligation = Utils.findRequiredViewAsType(source, R.id.ll_order_obligation, "field 'llOrderObligation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_receipt, "field 'tvBtnReceipt' and method 'onViewClicked'");
    target.tvBtnReceipt = Utils.castView(view, R.id.tv_btn_receipt, "field 'tvBtnReceipt'", TextView.class);
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOrderReceipt = Utils.findRequiredViewAsType(source, R.id.ll_order_receipt, "field 'llOrderReceipt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_comment, "field 'tvBtnComment' and method 'onViewClicked'");
    target.tvBtnComment = Utils.castView(view, R.id.tv_btn_comment, "field 'tvBtnComment'", TextView.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOrderComment = Utils.findRequiredViewAsType(source, R.id.ll_order_comment, "field 'llOrderComment'", LinearLayout.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    target.rlEnterPriseDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_enterPriseDetailTop, "field 'rlEnterPriseDetailTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSucceedActivity target = this.target;
    // Guards against a second call, since the target and view fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views from the layout.
    target.toolbar = null;
    target.ivBack = null;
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
    target.tvActivity = null;
    target.llActivity = null;
    target.tvOrigin = null;
    target.tvDiscount = null;
    target.tvOrderCancel = null;
    target.tvBtnCommit = null;
    target.llOrderObligation = null;
    target.tvBtnReceipt = null;
    target.llOrderReceipt = null;
    target.tvBtnComment = null;
    target.llOrderComment = null;
    target.llEnterprise = null;
    target.rlEnterPriseDetailTop = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity as target.
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
  }
}
