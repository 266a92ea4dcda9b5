/*
 * Looks up SplashInterestActivity's views by id and stores them in its annotated fields. It routes
 * btn_next clicks to onViewClicked through a debouncing listener, and unbind clears all of these.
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

public class SplashInterestActivity_ViewBinding implements Unbinder {
  private SplashInterestActivity target;

  private View btnNextView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public SplashInterestActivity_ViewBinding(SplashInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashInterestActivity_ViewBinding(final SplashInterestActivity target, View source) {
    this.target = target;

    View view;
    target.llSplashid = Utils.findRequiredViewAsType(source, R.id.ll_splashid, "field 'llSplashid'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    // Kept so unbind can remove the click listener later.
    btnNextView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so one
    // press does not start two save requests.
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
    SplashInterestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSplashid = null;
    target.recyclerView = null;
    target.btnNext = null;
    target.ivSplash = null;
    target.tvSplash = null;

    // Detaching the listener stops the button from keeping a reference to the activity through the
    // anonymous class.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
