/*
 * ButterKnife view binding for FinanceActivity that looks up views by id in a root view, assigns
 * them to the activity's fields, and routes clicks on the back, cover and activation views to the
 * activity's onViewClicked. The constructor must run after the layout is inflated, because every
 * lookup is required. unbind then reverses this exactly once: it clears the fields, detaches the
 * three click listeners, and drops the activity reference.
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
import com.quatatra.frame.widget.VpSwipeRefreshLayout;

public class FinanceActivity_ViewBinding implements Unbinder {
  private FinanceActivity target;

  /**
   * Holds the iv_back view so unbind can detach its click listener after the activity field has
   * been nulled.
   */
  private View view7f090183;

  private View view7f090195;

  private View view7f09054a;

  @UiThread
  public FinanceActivity_ViewBinding(FinanceActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceActivity_ViewBinding(final FinanceActivity target, View source) {
    this.target = target;

    // This is a scratch variable reused for each clickable view, which needs both a typed field
    // and a listener from one lookup.
    View view;
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The quoted description only appears in the exception that a required lookup throws when the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090183 = view;
    // The debouncing listener ignores further clicks until it resets, so a quick double tap calls
    // onViewClicked once. All three clickable views share this same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'ivUse'", ImageView.class);
    target.tvAudit = Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAvailableCredit = Utils.findRequiredViewAsType(source, R.id.tv_available_credit, "field 'tvAvailableCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llUseIng = Utils.findRequiredViewAsType(source, R.id.ll_use_ing, "field 'llUseIng'", LinearLayout.class);
    target.tvAdvanceCredit = Utils.findRequiredViewAsType(source, R.id.tv_advance_credit, "field 'tvAdvanceCredit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_activation, "field 'tvGoActivation' and method 'onViewClicked'");
    target.tvGoActivation = Utils.castView(view, R.id.tv_go_activation, "field 'tvGoActivation'", TextView.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llUseDont = Utils.findRequiredViewAsType(source, R.id.ll_use_dont, "field 'llUseDont'", LinearLayout.class);
    target.tvAmountAlso = Utils.findRequiredViewAsType(source, R.id.tv_amount_also, "field 'tvAmountAlso'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.llUseIngBtm = Utils.findRequiredViewAsType(source, R.id.ll_use_ing_btm, "field 'llUseIngBtm'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, so the method can still null
    // its views afterwards.
    FinanceActivity target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the activity keeps no references to views from the layout that
    // has been torn down.
    target.rlParent = null;
    target.llContent = null;
    target.ivBack = null;
    target.ivLevel = null;
    target.ivUse = null;
    target.tvAudit = null;
    target.tvTotalAmount = null;
    target.tvDate = null;
    target.tvAvailableCredit = null;
    target.ivCover = null;
    target.ivBg = null;
    target.llUseIng = null;
    target.tvAdvanceCredit = null;
    target.tvGoActivation = null;
    target.llUseDont = null;
    target.tvAmountAlso = null;
    target.tvDetails = null;
    target.llUseIngBtm = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the activity. Removing the listeners breaks the link from
    // the views back to it.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
  }
}
