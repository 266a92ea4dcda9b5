/*
 * On construction, binds the fragment's recyclerview field to the view with id recyclerview,
 * throwing if that view is missing or of another type. unbind clears the field again, and a second
 * unbind throws IllegalStateException.
 */
package com.quatatra.etamine.merchant.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;

public class MarketOrderFragment_ViewBinding implements Unbinder {
  private MarketOrderFragment target;

  public MarketOrderFragment_ViewBinding(MarketOrderFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
