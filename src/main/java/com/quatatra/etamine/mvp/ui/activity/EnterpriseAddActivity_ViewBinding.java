/*
 * Attaches an activity's layout to its fields and click handling. The constructor finds each view
 * by id under the given root, casts it to the field's type and assigns it on the target; five of
 * the views, one text view, three image views and another text view, forward clicks to
 * target.onViewClicked. unbind() may run only once: it nulls every view field on the target,
 * detaches the five listeners through this object's own copies of those views, and throws
 * IllegalStateException on a second call.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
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

public class EnterpriseAddActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: the constructor sets it and unbind() clears it before doing
   * anything else.
   */
  private EnterpriseAddActivity target;

  /**
   * These five hold the clickable views after unbind() has nulled the target's fields, so their
   * listeners can still be removed.
   */
  private View tvRegisterAreaView;
  private View ivCarIdPositiveView;
  private View ivCarIdNegativeView;
  private View ivCarIdBusinessView;
  private View tvBtnCommitView;

  @UiThread
  public EnterpriseAddActivity_ViewBinding(EnterpriseAddActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; a missing
    // id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseAddActivity_ViewBinding(final EnterpriseAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another class;
    // the quoted text names the field in that error, so it should keep matching the field if
    // either is renamed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.edEnterpriseName = Utils.findRequiredViewAsType(source, R.id.ed_enterpriseName, "field 'edEnterpriseName'", ClearEditText.class);
    // Clickable views are fetched untyped first, so one View reference serves the cast field, the
    // stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.tv_register_area, "field 'TvRegisterArea' and method 'onViewClicked'");
    target.TvRegisterArea = Utils.castView(view, R.id.tv_register_area, "field 'TvRegisterArea'", TextView.class);
    tvRegisterAreaView = view;
    // All five listeners call the same onViewClicked, so the activity has to branch on the clicked
    // view's id; DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edRegisterStreet = Utils.findRequiredViewAsType(source, R.id.ed_register_street, "field 'edRegisterStreet'", ClearEditText.class);
    target.edCreditCode = Utils.findRequiredViewAsType(source, R.id.ed_creditCode, "field 'edCreditCode'", ClearEditText.class);
    target.edRegisterMobile = Utils.findRequiredViewAsType(source, R.id.ed_register_mobile, "field 'edRegisterMobile'", ClearEditText.class);
    target.edLegalName = Utils.findRequiredViewAsType(source, R.id.ed_legalName, "field 'edLegalName'", ClearEditText.class);
    target.edLegalPhone = Utils.findRequiredViewAsType(source, R.id.ed_legalPhone, "field 'edLegalPhone'", ClearEditText.class);
    target.edLegalId = Utils.findRequiredViewAsType(source, R.id.ed_legalId, "field 'edLegalId'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_carId_positive, "field 'ivCarIdPositive' and method 'onViewClicked'");
    target.ivCarIdPositive = Utils.castView(view, R.id.iv_carId_positive, "field 'ivCarIdPositive'", ImageView.class);
    ivCarIdPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three LinearLayouts bound alongside the images get no listener here.
    target.llAddPositive = Utils.findRequiredViewAsType(source, R.id.ll_add_positive, "field 'llAddPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_carId_negative, "field 'ivCarIdNegative' and method 'onViewClicked'");
    target.ivCarIdNegative = Utils.castView(view, R.id.iv_carId_negative, "field 'ivCarIdNegative'", ImageView.class);
    ivCarIdNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddNegative = Utils.findRequiredViewAsType(source, R.id.ll_add_negative, "field 'llAddNegative'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_carId_business, "field 'ivCarIdBusiness' and method 'onViewClicked'");
    target.ivCarIdBusiness = Utils.castView(view, R.id.iv_carId_business, "field 'ivCarIdBusiness'", ImageView.class);
    ivCarIdBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddBusiness = Utils.findRequiredViewAsType(source, R.id.ll_add_business, "field 'llAddBusiness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
    target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
    tvBtnCommitView = view;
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
    EnterpriseAddActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edEnterpriseName = null;
    // The target's fields are cleared before the listeners are removed, which is why the removal
    // below uses this binding's own view fields.
    target.TvRegisterArea = null;
    target.edRegisterStreet = null;
    target.edCreditCode = null;
    target.edRegisterMobile = null;
    target.edLegalName = null;
    target.edLegalPhone = null;
    target.edLegalId = null;
    target.ivCarIdPositive = null;
    target.llAddPositive = null;
    target.ivCarIdNegative = null;
    target.llAddNegative = null;
    target.ivCarIdBusiness = null;
    target.llAddBusiness = null;
    target.tvBtnCommit = null;

    // Detaching removes each listener's captured reference to target, so a view that outlives the
    // binding does not hold on to the activity.
    tvRegisterAreaView.setOnClickListener(null);
    tvRegisterAreaView = null;
    ivCarIdPositiveView.setOnClickListener(null);
    ivCarIdPositiveView = null;
    ivCarIdNegativeView.setOnClickListener(null);
    ivCarIdNegativeView = null;
    ivCarIdBusinessView.setOnClickListener(null);
    ivCarIdBusinessView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
  }
}
