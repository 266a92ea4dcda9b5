/*
 * Binds the login screen's views to LoginActivity with ButterKnife. The constructor looks up each
 * view by id, stores it in the activity's field, and routes taps on seven views to the single
 * onViewClicked handler. unbind reverses all of this and may run only once.
 */
package com.quatatra.etamine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatatra.etamine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private LoginActivity target;
  /**
   * Each clickable view is kept here only so that unbind can remove its listener. For register,
   * Alipay and WeChat, the activity has no field at all.
   */
  private View tvChangeEnvView;
  private View tvLoginView;
  private View tvOtherLoginView;
  private View tvCancelView;
  private View tvRegisterView;
  private View ivAliPayView;
  private View ivWeChatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without a source view, the window's decor view is searched, so every id must exist somewhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw if an id is absent or the view has a different type, and the
    // quoted name appears in that error message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_change_env, "field 'tvChangeEnv' and method 'onViewClicked'");
    target.tvChangeEnv = Utils.castView(view, R.id.tv_change_env, "field 'tvChangeEnv'", TextView.class);
    tvChangeEnvView = view;
    // DebouncingOnClickListener drops a rapid second tap, so onViewClicked does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'onViewClicked'");
    target.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
    tvOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same ids exist in LoginOtherDialogFragment's layout, which forwards its own views to
    // onViewClicked, so the handler can see iv_aliPay and iv_weChat from either place.
    view = Utils.findRequiredView(source, R.id.iv_aliPay, "method 'onViewClicked'");
    ivAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weChat, "method 'onViewClicked'");
    ivWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that neither the activity nor the anonymous
    // listeners, which capture target, stay reachable through the views.
    target.ivLogo = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvChangeEnv = null;
    target.tvLogin = null;
    target.tvOtherLogin = null;
    target.tvCancel = null;

    tvChangeEnvView.setOnClickListener(null);
    tvChangeEnvView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvOtherLoginView.setOnClickListener(null);
    tvOtherLoginView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivAliPayView.setOnClickListener(null);
    ivAliPayView = null;
    ivWeChatView.setOnClickListener(null);
    ivWeChatView = null;
  }
}
