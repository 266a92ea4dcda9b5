/*
 * Binds the toolbar of CompareGoodsDetailActivity and releases it again. The one-argument
 * constructor searches the window's decor view; the two-argument one looks up R.id.toolbar under
 * the given root and stores it in the activity's toolbar field.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class CompareGoodsDetailActivity_ViewBinding implements Unbinder {
  private CompareGoodsDetailActivity target;

  @UiThread
  public CompareGoodsDetailActivity_ViewBinding(CompareGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareGoodsDetailActivity_ViewBinding(CompareGoodsDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareGoodsDetailActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
