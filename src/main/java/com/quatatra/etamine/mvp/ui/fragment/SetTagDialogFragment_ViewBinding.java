/*
 * Binds SetTagDialogFragment's confirm TextView and RecyclerView from a source view and sends
 * confirm clicks to onViewClicked through a debouncing listener. unbind clears those fields and
 * the click listener, and it can run only once: a second call throws IllegalStateException.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class SetTagDialogFragment_ViewBinding implements Unbinder {
  private SetTagDialogFragment target;

  /**
   * Keeps the confirm view so unbind can remove its click listener.
   */
  private View view7f090762;

  @UiThread
  public SetTagDialogFragment_ViewBinding(SetTagDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no tv_confirm view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTagDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmTv = null;
    target.mRecyclerView = null;

    view7f090762.setOnClickListener(null);
    view7f090762 = null;
  }
}
