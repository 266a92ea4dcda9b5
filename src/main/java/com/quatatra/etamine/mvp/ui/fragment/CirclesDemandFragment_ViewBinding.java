/*
 * Connects CirclesDemandFragment's two view fields to the inflated layout and clears them again.
 * The constructor looks up the RecyclerView and the SwipeRefreshLayout by id and fails if either
 * is absent or of another type. unbind nulls both fields and its own target, so a second unbind
 * throws IllegalStateException.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class CirclesDemandFragment_ViewBinding implements Unbinder {
  private CirclesDemandFragment target;

  @UiThread
  public CirclesDemandFragment_ViewBinding(CirclesDemandFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclesDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
