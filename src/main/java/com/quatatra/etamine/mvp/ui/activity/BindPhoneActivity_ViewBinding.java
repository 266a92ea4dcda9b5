/*
 * Connects BindPhoneActivity to its layout. The constructor finds each required view under the
 * source root, stores it in the activity's fields, and sends clicks on six views to onViewClicked
 * through debouncing listeners. Those six views are also kept in the view7f fields so unbind can
 * detach their listeners. unbind clears the activity fields and listeners and can run once; a
 * second call throws IllegalStateException.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These six fields hold the clickable views for unbind. ll_remember_protocol, tv_protocol and
   * tv_register have no field in the activity and are held only here.
   */
  private View view7f090502;

  private View view7f0905ba;

  private View view7f0901ff;

  private View view7f090599;

  private View view7f090235;

  private View view7f0905a3;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the tree or the view has another type. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.cetPhone = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'cetPhone'", ClearEditText.class);
    target.etCodeType = Utils.findRequiredViewAsType(source, R.id.et_codeType, "field 'etCodeType'", EditText.class);
    target.ivCodeType = Utils.findRequiredViewAsType(source, R.id.iv_codeType, "field 'ivCodeType'", ImageView.class);
    // For a view that has both a field and a click handler, it is found once, cast into the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_codeType_reset, "field 'llCodeTypeReset' and method 'onViewClicked'");
    target.llCodeTypeReset = Utils.castView(view, R.id.ll_codeType_reset, "field 'llCodeTypeReset'", LinearLayout.class);
    view7f0901ff = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on one of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'tvSmsCode' and method 'onViewClicked'");
    target.tvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remember_protocol, "method 'onViewClicked'");
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view7f0905a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // The target is taken and nulled first, so a repeated unbind fails with this exception rather
    // than by touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cetPhone = null;
    target.etCodeType = null;
    target.ivCodeType = null;
    target.llCodeTypeReset = null;
    target.etSms = null;
    target.tvSmsCode = null;
    target.tvBindPhone = null;

    // Removing each listener drops the anonymous class's reference to the activity along with the
    // view reference.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f0905a3.setOnClickListener(null);
    view7f0905a3 = null;
  }
}
