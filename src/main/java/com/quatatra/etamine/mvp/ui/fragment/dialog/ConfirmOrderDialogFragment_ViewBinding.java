/*
 * Connects ConfirmOrderDialogFragment to its views for ButterKnife: it looks up the title, cancel
 * and confirm views in the source view and routes clicks on the two buttons to
 * target.onViewClicked. unbind reverses all of this, and calling it a second time throws.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class ConfirmOrderDialogFragment_ViewBinding implements Unbinder {
  private ConfirmOrderDialogFragment target;

  private View tvCancelView;
  private View tvConfirmView;

  /**
   * Each findRequired call throws if the id is missing from source, so the layout must contain all
   * three views.
   */
  public ConfirmOrderDialogFragment_ViewBinding(final ConfirmOrderDialogFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The raw button views are kept so that unbind can detach their click listeners.
    tvCancelView = view;
    // DebouncingOnClickListener delivers only one click at a time to onViewClicked, so repeated
    // fast taps are not delivered as separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderDialogFragment target = this.target;
    // The target is cleared first, so any later unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
