/*
 * Binds MyTrackFragment's annotated view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor fills all five fields, and
 * findRequiredViewAsType throws if a view is missing or has the wrong type, naming the field in
 * its message.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class MyTrackFragment_ViewBinding implements Unbinder {
  private MyTrackFragment target;

  @UiThread
  public MyTrackFragment_ViewBinding(MyTrackFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mDefaultTv'", TextView.class);
    target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mClassifyTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pricde, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrackFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null drops the fragment's references to the views of the layout
    // being released.
    target.recyclerview = null;
    target.mRefreshLayout = null;
    target.mDefaultTv = null;
    target.mClassifyTv = null;
    target.mPriceTv = null;
  }
}
