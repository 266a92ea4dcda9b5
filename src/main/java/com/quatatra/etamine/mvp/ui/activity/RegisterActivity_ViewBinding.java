/*
 * Connects a RegisterActivity to its layout. The constructor finds each required view by id under
 * the root, assigns the activity's fields, and gives six of those views a debouncing click
 * listener that forwards to onViewClicked. unbind nulls the activity's fields, removes those
 * listeners and drops the stored references. It can run only once per binding, and only after the
 * constructor has set everything.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.widget.ClearEditText;
import com.quatatra.frame.widget.PasswordEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * These six references are kept only so unbind can detach the click listeners attached to them.
   */
  private View tvSmsCodeView;
  private View llRememberProtocolView;
  private View tvProtocolView;
  private View tvRegisterView;
  private View tvLoginView;
  private View ivCodeTypeResetView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, stored for
    // unbind, then given its listener.
    View view;
    // findRequiredViewAsType fails when no view has the id or the view has the wrong type. The
    // quoted text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.cetAccount = Utils.findRequiredViewAsType(source, R.id.cet_account, "field 'cetAccount'", ClearEditText.class);
    target.petPwd = Utils.findRequiredViewAsType(source, R.id.pet_pwd, "field 'petPwd'", PasswordEditText.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    tvSmsCodeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_remember_protocol, "field 'llRememberProtocol' and method 'onViewClicked'");
    target.llRememberProtocol = Utils.castView(view, R.id.ll_remember_protocol, "field 'llRememberProtocol'", LinearLayout.class);
    llRememberProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCodeType = Utils.findRequiredViewAsType(source, R.id.et_codeType, "field 'etCodeType'", EditText.class);
    target.ivCodeType = Utils.findRequiredViewAsType(source, R.id.iv_codeType, "field 'ivCodeType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_codeType_reset, "field 'ivCodeTypeReset' and method 'onViewClicked'");
    // The field ivCodeTypeReset holds the LinearLayout with id ll_codeType_reset, and this view is
    // one of the six click targets.
    target.ivCodeTypeReset = Utils.castView(view, R.id.ll_codeType_reset, "field 'ivCodeTypeReset'", LinearLayout.class);
    ivCodeTypeResetView = view;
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
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing anything again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's view fields stops it from holding the layout's views after unbind.
    target.toolbar = null;
    target.cetAccount = null;
    target.petPwd = null;
    target.cetPhone = null;
    target.etSms = null;
    target.tvSmsCode = null;
    target.ivProtocol = null;
    target.llRememberProtocol = null;
    target.tvProtocol = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.etCodeType = null;
    target.ivCodeType = null;
    target.ivCodeTypeReset = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable and stops clicks from reaching onViewClicked.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    llRememberProtocolView.setOnClickListener(null);
    llRememberProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCodeTypeResetView.setOnClickListener(null);
    ivCodeTypeResetView = null;
  }
}
