/*
 * Attaches an activity's layout views to its fields. The constructor looks up each view by id
 * under the given root, casts it to the field's type and stores it on the target, and wires clicks
 * on two of the views to target.onViewClicked. unbind() undoes this exactly once: it nulls the
 * target's view fields, then removes the two listeners, and a second call throws. The two
 * clickable views are also held in this object's own fields, because the target's copies are
 * already null by the time the listeners are detached.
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind() can detach the listener after target.llConfirmAddress has been nulled.
   */
  private View llConfirmAddressView;

  private View tvBtnCommitView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the window's decor view, so the content view must already be set; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not under source or the view is of another class;
    // the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edBuyerMessage = Utils.findRequiredViewAsType(source, R.id.ed_buyerMessage, "field 'edBuyerMessage'", EditText.class);
    target.edBuyNum = Utils.findRequiredViewAsType(source, R.id.ed_buyNum, "field 'edBuyNum'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_emptyAddress, "field 'tvEmptyAddress'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    // Fetched untyped first so the same View object can be cast into the field, remembered here
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_confirmAddress, "field 'llConfirmAddress' and method 'onViewClicked'");
    target.llConfirmAddress = Utils.castView(view, R.id.ll_confirmAddress, "field 'llConfirmAddress'", LinearLayout.class);
    llConfirmAddressView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; both clickable views call the same
    // target.onViewClicked, which has to tell them apart by the view's id.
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
    target.discountDis = Utils.findRequiredViewAsType(source, R.id.discount_dis, "field 'discountDis'", TextView.class);
    target.tvBuyNumPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyNumPrice, "field 'tvBuyNumPrice'", TextView.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_priceNum, "field 'tvPriceNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Makes a second call fail with a clear message instead of a null dereference on the fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.edBuyerMessage = null;
    target.edBuyNum = null;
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
    target.tvBuyNumPrice = null;
    target.tvPriceNum = null;
    target.tvPrice = null;

    // Removing the listeners drops their captured reference to target, so views that outlive the
    // binding do not keep the activity alive.
    llConfirmAddressView.setOnClickListener(null);
    llConfirmAddressView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
  }
}
