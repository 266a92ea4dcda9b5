/*
 * Finds the update dialog's title, version, content, cancel and common views by id in the source
 * view, stores them in CheckUpdateDialogFragment's fields, and sends both cancel and confirm
 * clicks to its single onViewClicked, which tells them apart by the clicked view. unbind clears
 * every field and both listeners and throws if called a second time.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class CheckUpdateDialogFragment_ViewBinding implements Unbinder {
  private CheckUpdateDialogFragment target;

  /**
   * Held only so unbind can remove the cancel listener.
   */
  private View tvCancelView;

  /**
   * Confirm has no field on the fragment, so this reference is the only way unbind can reach it.
   */
  private View tvConfirmView;

  @UiThread
  public CheckUpdateDialogFragment_ViewBinding(final CheckUpdateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Binding fails with the quoted description if tv_cancel is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced: repeat taps that arrive before the listener re-enables itself on the main thread
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dialog_common_view is required as well; the binding fails if the layout lacks it.
    target.mView = Utils.findRequiredView(source, R.id.dialog_common_view, "field 'mView'");
    // Confirm gets a debounced listener but no field, and it calls the same onViewClicked as
    // cancel.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    CheckUpdateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.mView = null;

    // Both listeners are removed so neither keeps the fragment reachable through its anonymous
    // class.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
