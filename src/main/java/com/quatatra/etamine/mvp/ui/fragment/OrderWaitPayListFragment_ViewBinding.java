/*
 * ButterKnife binding that fills the fragment's recyclerview field from the view with id
 * recyclerview in the given source, and clears that field again in unbind. One binding object
 * serves exactly one target.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class OrderWaitPayListFragment_ViewBinding implements Unbinder {
  private OrderWaitPayListFragment target;

  @UiThread
  public OrderWaitPayListFragment_ViewBinding(OrderWaitPayListFragment target, View source) {
    this.target = target;

    // Throws when the id is missing from source or when the view found there is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWaitPayListFragment target = this.target;
    // The first unbind nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
