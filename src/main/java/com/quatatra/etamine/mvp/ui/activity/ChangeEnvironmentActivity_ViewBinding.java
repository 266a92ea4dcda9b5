/*
 * Fills ChangeEnvironmentActivity's radio group and its three buttons from the given root, and
 * sets them back to null on unbind; no click listeners are set here. A missing id or a wrong view
 * type throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class ChangeEnvironmentActivity_ViewBinding implements Unbinder {
  private ChangeEnvironmentActivity target;

  @UiThread
  public ChangeEnvironmentActivity_ViewBinding(ChangeEnvironmentActivity target) {
    // The window's decor view is the root, so setContentView must come first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEnvironmentActivity_ViewBinding(ChangeEnvironmentActivity target, View source) {
    this.target = target;

    target.rgChangeEnv = Utils.findRequiredViewAsType(source, R.id.rg_change_env, "field 'rgChangeEnv'", RadioGroup.class);
    target.rbDev = Utils.findRequiredViewAsType(source, R.id.rb_dev, "field 'rbDev'", RadioButton.class);
    target.rbQA = Utils.findRequiredViewAsType(source, R.id.rb_qa, "field 'rbQA'", RadioButton.class);
    target.rbRelease = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'rbRelease'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEnvironmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgChangeEnv = null;
    target.rbDev = null;
    target.rbQA = null;
    target.rbRelease = null;
  }
}
