/*
 * Wires the activity's layout views into its fields by resource id and sends clicks on tv_next,
 * tv_sms_login and tv_forget_password to its onViewClicked through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.widget.ClearEditText;
import com.quatatra.frame.widget.PasswordEditText;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private LoginAccountActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view7f09083a;

  private View view7f0908ea;

  private View view7f0907ad;

  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_next, "field 'tvLogin'", TextView.class);
    view7f09083a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'mPhoneEt'", ClearEditText.class);
    target.petPwd = Utils.findRequiredViewAsType(source, R.id.pet_pwd, "field 'petPwd'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'mSmsLoginTv' and method 'onViewClicked'");
    target.mSmsLoginTv = Utils.castView(view, R.id.tv_sms_login, "field 'mSmsLoginTv'", TextView.class);
    view7f0908ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    // The forget-password view has no field in the activity; it is looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view7f0907ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of touching
    // released views.
    this.target = null;

    target.tvLogin = null;
    target.mPhoneEt = null;
    target.petPwd = null;
    target.mSmsLoginTv = null;
    target.toolbar = null;

    view7f09083a.setOnClickListener(null);
    view7f09083a = null;
    view7f0908ea.setOnClickListener(null);
    view7f0908ea = null;
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
  }
}
