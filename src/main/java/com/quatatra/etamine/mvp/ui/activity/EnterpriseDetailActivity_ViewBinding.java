/*
 * Connects EnterpriseDetailActivity's fields to the views in its layout and wires up its click
 * handlers. The constructor looks up each required view, casts it to the field's type and assigns
 * it. The back button and the three document images also get debounced click listeners that
 * forward to the matching onViewClicked overload. Those four views are kept so unbind can detach
 * their listeners, and unbind nulls every field so the activity no longer holds its views.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class EnterpriseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private EnterpriseDetailActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view7f09017b;

  private View view7f090188;

  private View view7f090187;

  private View view7f090186;

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target) {
    // When no root is given, views are searched in the activity window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(final EnterpriseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description when the id is
    // missing. A layout that lacks any of these views therefore fails at bind time, not later with
    // a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f09017b = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.ivEnterPrise = Utils.findRequiredViewAsType(source, R.id.iv_enterPrise, "field 'ivEnterPrise'", ImageView.class);
    target.tvEnterPriseTitle = Utils.findRequiredViewAsType(source, R.id.tv_enterPriseTitle, "field 'tvEnterPriseTitle'", TextView.class);
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    target.edCreditCode = Utils.findRequiredViewAsType(source, R.id.ed_creditCode, "field 'edCreditCode'", TextView.class);
    target.edEnterpriseName = Utils.findRequiredViewAsType(source, R.id.ed_enterpriseName, "field 'edEnterpriseName'", TextView.class);
    target.tvRegisterArea = Utils.findRequiredViewAsType(source, R.id.tv_register_area, "field 'tvRegisterArea'", TextView.class);
    target.edRegisterStreet = Utils.findRequiredViewAsType(source, R.id.ed_register_street, "field 'edRegisterStreet'", TextView.class);
    target.edRegisterMobile = Utils.findRequiredViewAsType(source, R.id.ed_register_mobile, "field 'edRegisterMobile'", TextView.class);
    target.edLegalName = Utils.findRequiredViewAsType(source, R.id.ed_legalName, "field 'edLegalName'", TextView.class);
    target.edLegalPhone = Utils.findRequiredViewAsType(source, R.id.ed_legalPhone, "field 'edLegalPhone'", TextView.class);
    target.edLegalId = Utils.findRequiredViewAsType(source, R.id.ed_legalId, "field 'edLegalId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_carId_positive, "field 'ivCarIdPositive' and method 'onViewClicked'");
    target.ivCarIdPositive = Utils.castView(view, R.id.iv_carId_positive, "field 'ivCarIdPositive'", ImageView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The three images share one handler; it receives the tapped view and switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carId_negative, "field 'ivCarIdNegative' and method 'onViewClicked'");
    target.ivCarIdNegative = Utils.castView(view, R.id.iv_carId_negative, "field 'ivCarIdNegative'", ImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carId_business, "field 'ivCarIdBusiness' and method 'onViewClicked'");
    target.ivCarIdBusiness = Utils.castView(view, R.id.iv_carId_business, "field 'ivCarIdBusiness'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEnterPriseDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_enterPriseDetailTop, "field 'rlEnterPriseDetailTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDetailActivity target = this.target;
    // Unbinding twice is an error: the first call clears target, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its view tree.
    target.ivBack = null;
    target.ivEnterPrise = null;
    target.tvEnterPriseTitle = null;
    target.llEnterprise = null;
    target.edCreditCode = null;
    target.edEnterpriseName = null;
    target.tvRegisterArea = null;
    target.edRegisterStreet = null;
    target.edRegisterMobile = null;
    target.edLegalName = null;
    target.edLegalPhone = null;
    target.edLegalId = null;
    target.ivCarIdPositive = null;
    target.ivCarIdNegative = null;
    target.ivCarIdBusiness = null;
    target.rlEnterPriseDetailTop = null;

    // Listeners are removed from the stored views because these anonymous listeners hold a
    // reference to the activity.
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
