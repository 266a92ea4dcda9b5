/*
 * Binds the market news fragment's recycler view from the inflated layout and clears it again on
 * unbind. The constructor must run first, and unbind may run only once per binding.
 */
package com.quatatra.etamine.market.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;

public class MarketNewsFragment_ViewBinding implements Unbinder {
  private MarketNewsFragment target;

  @UiThread
  public MarketNewsFragment_ViewBinding(final MarketNewsFragment target, View source) {
    this.target = target;

    target.fragmentMarket1Recyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_market1_recyclerview, "field 'fragmentMarket1Recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketNewsFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMarket1Recyclerview = null;
  }
}
