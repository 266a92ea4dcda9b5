/*
 * ButterKnife binding for MarketFragment1. The constructor finds the RecyclerView by id in the
 * inflated source and assigns it to the fragment, and unbind sets the field back to null.
 */
package com.quatatra.etamine.market.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class MarketFragment1_ViewBinding implements Unbinder {
  private MarketFragment1 target;

  @UiThread
  public MarketFragment1_ViewBinding(MarketFragment1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView; the
    // quoted field name is used in that error message.
    target.fragmentMarket1Recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_market1_recyclerview, "field 'fragmentMarket1Recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment1 target = this.target;
    // target is nulled on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMarket1Recyclerview = null;
  }
}
