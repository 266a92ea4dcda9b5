/*
 * Wires the views of a MainOldActivity layout into its fields and sends clicks on three bottom-bar
 * views to the activity's onClick. The one-argument constructor binds against the activity's
 * window decor view. The two-argument constructor looks up each required view, casts it and stores
 * it on the target. unbind reverses this by clearing the target's fields and detaching the click
 * listeners, and it may run only once per binding.
 */
package com.quatatra.etamine.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.InfoTextView;

public class MainOldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private MainOldActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view instance it was attached to.
   */
  private View homeView;
  private View mineView;
  private View recordView;

  @UiThread
  public MainOldActivity_ViewBinding(MainOldActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MainOldActivity_ViewBinding(final MainOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so
    // binding stops at the first absent view.
    view = Utils.findRequiredView(source, R.id.home_bottom_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.home_bottom_home, "field 'mHome'", InfoTextView.class);
    homeView = view;
    // DebouncingOnClickListener filters repeated clicks that land in quick succession, so a burst
    // of rapid taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three bottom views share one handler, which has to tell them apart by the clicked
        // view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_mine, "field 'mMine' and method 'onClick'");
    target.mMine = Utils.castView(view, R.id.home_bottom_mine, "field 'mMine'", InfoTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_record, "field 'mRecord' and method 'onClick'");
    target.mRecord = Utils.castView(view, R.id.home_bottom_record, "field 'mRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views are bound as fields only, with no click handling.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.home_frag_container, "field 'mContainer'", FrameLayout.class);
    target.tvUnReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_unRead_total, "field 'tvUnReadTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOldActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view.
    target.mHome = null;
    target.mMine = null;
    target.mRecord = null;
    target.mContainer = null;
    target.tvUnReadTotal = null;

    // Listeners are removed before the stored views are dropped, because after this the binding no
    // longer knows which views it touched.
    homeView.setOnClickListener(null);
    homeView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
