/*
 * Wires the views of a ConfirmInquiryOrderActivity to its fields by resource id and sends clicks
 * on the address row and the commit button to the activity's onViewClicked. The constructor looks
 * up each view under the given root and stops with an error if one is missing or of the wrong
 * class. unbind undoes this by nulling every field and removing both click listeners. The two
 * clickable views are also kept in fields of this class, so unbind can still reach them after the
 * target's fields are cleared. A binding is meant to be unbound once, and a second unbind throws.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class ConfirmInquiryOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private ConfirmInquiryOrderActivity target;

  /**
   * Address row view, kept so unbind can remove its click listener.
   */
  private View view7f090200;

  /**
   * Commit button view, kept so unbind can remove its click listener.
   */
  private View view7f090506;

  @UiThread
  public ConfirmInquiryOrderActivity_ViewBinding(ConfirmInquiryOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmInquiryOrderActivity_ViewBinding(final ConfirmInquiryOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edBuyerMessage = Utils.findRequiredViewAsType(source, R.id.ed_buyerMessage, "field 'edBuyerMessage'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_emptyAddress, "field 'tvEmptyAddress'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    // Lookup and cast are split here because the same view is both stored in the activity field
    // and kept locally for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_confirmAddress, "field 'llConfirmAddress' and method 'onViewClicked'");
    target.llConfirmAddress = Utils.castView(view, R.id.ll_confirmAddress, "field 'llConfirmAddress'", LinearLayout.class);
    view7f090200 = view;
    // The debouncing listener passes a click on to doClick and ignores further clicks that come
    // too soon after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views share one handler, which tells them apart by view id.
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
    target.discountDis = Utils.findRequiredViewAsType(source, R.id.discount_dis, "field 'discountDis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmInquiryOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.edBuyerMessage = null;
    target.tvTotal = null;
    target.tvOrigin = null;
    target.tvDiscount = null;
    target.tvEmptyAddress = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llConfirmAddress = null;
    target.tvBtnCommit = null;
    target.discountDis = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
  }
}
