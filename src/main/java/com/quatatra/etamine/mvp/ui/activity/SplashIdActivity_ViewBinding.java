/*
 * ButterKnife binding for SplashIdActivity. It finds the five views by id, assigns them to the
 * activity's fields, and routes taps on btn_next to onViewClicked. unbind nulls those fields and
 * detaches the listener.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class SplashIdActivity_ViewBinding implements Unbinder {
  private SplashIdActivity target;

  private View btnNextView;

  @UiThread
  public SplashIdActivity_ViewBinding(SplashIdActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashIdActivity_ViewBinding(final SplashIdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.llSplashid = Utils.findRequiredViewAsType(source, R.id.ll_splashid, "field 'llSplashid'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked cannot start the next
    // screen twice from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
    target.tvSplash = Utils.findRequiredViewAsType(source, R.id.tv_splash, "field 'tvSplash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashIdActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSplashid = null;
    target.recyclerView = null;
    target.btnNext = null;
    target.ivSplash = null;
    target.tvSplash = null;

    // Detaches the click listener so the button no longer holds a reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
