/*
 * Looks up the dialog's content and confirm views inside the given source view, assigns them to
 * AlreadyRegisterDialogFragment's fields and routes confirm clicks to its onViewClicked; unbind
 * reverses all of this and may run only once.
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

public class AlreadyRegisterDialogFragment_ViewBinding implements Unbinder {
  private AlreadyRegisterDialogFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View tvConfirmView;

  @UiThread
  public AlreadyRegisterDialogFragment_ViewBinding(final AlreadyRegisterDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView throws, naming the quoted field and method, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap calls onViewClicked once.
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
    AlreadyRegisterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.tvContent = null;
    target.tvConfirm = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
