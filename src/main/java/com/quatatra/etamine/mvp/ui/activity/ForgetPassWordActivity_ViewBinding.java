/*
 * Binds ForgetPassWordActivity's fields to views found by id under a root view, and sends clicks
 * on the two buttons to onViewClicked. The constructor sets the fields and listeners, and unbind
 * clears them. unbind may be called only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind then sees null and throws.
   */
  private ForgetPassWordActivity target;

  /**
   * Kept separately so unbind can remove the listener after the activity's own field has been
   * cleared.
   */
  private View btnGetSmsCodeView;

  private View btnNextView;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted field name appears in
    // the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edSmsCode = Utils.findRequiredViewAsType(source, R.id.ed_smsCode, "field 'edSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getSmsCode, "field 'btnGetSmsCode' and method 'onViewClicked'");
    target.btnGetSmsCode = Utils.castView(view, R.id.btn_getSmsCode, "field 'btnGetSmsCode'", TextView.class);
    btnGetSmsCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not send
    // two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edPhone = null;
    target.edSmsCode = null;
    target.btnGetSmsCode = null;
    target.btnNext = null;

    // Removes the listeners so the views no longer hold callbacks into the activity.
    btnGetSmsCodeView.setOnClickListener(null);
    btnGetSmsCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
