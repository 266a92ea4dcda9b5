/*
 * Connects ChangePassWordActivity's annotated fields to views found under a source view and routes
 * clicks on the next button to onViewClicked; unbind reverses both. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.widget.PasswordEditText;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  private ChangePassWordActivity target;

  /**
   * Kept apart from target.btnNext so unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View btnNextView;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", PasswordEditText.class);
    target.edPasswords = Utils.findRequiredViewAsType(source, R.id.ed_passwords, "field 'edPasswords'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, which
    // keeps a quick double tap from sending the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassWordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edPassword = null;
    target.edPasswords = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
