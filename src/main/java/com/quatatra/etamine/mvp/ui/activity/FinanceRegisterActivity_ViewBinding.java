/*
 * Connects a FinanceRegisterActivity's layout views to its fields and sends clicks on six of them
 * to the activity's onViewClicked, then undoes this on unbind. The constructor looks up each
 * required view by id under the source view, casts it to the field's type and stores it on target.
 * Each clickable view also gets a DebouncingOnClickListener and is kept in a private field so its
 * listener can be detached later. unbind may run only once: it nulls the target's view fields,
 * removes every listener and drops the stored views.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.widget.ClearEditText;

public class FinanceRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FinanceRegisterActivity target;

  /**
   * Each of these six fields holds a clickable view so unbind can remove its listener; they are
   * written only in the constructor.
   */
  private View view7f090185;

  private View view7f0900ea;

  private View view7f090188;

  private View view7f090187;

  private View view7f090085;

  private View view7f090080;

  @UiThread
  public FinanceRegisterActivity_ViewBinding(FinanceRegisterActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set,
    // otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceRegisterActivity_ViewBinding(final FinanceRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.financeRegister_gridView, "field 'mGridView'", GridView.class);
    // Lookup and cast are split here so the plain View can also be stored and given a listener;
    // the quoted text names both the field and the click method for error reporting.
    view = Utils.findRequiredView(source, R.id.iv_businesslicense, "field 'businessLicense' and method 'onViewClicked'");
    target.businessLicense = Utils.castView(view, R.id.iv_businesslicense, "field 'businessLicense'", ImageView.class);
    view7f090185 = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views call the same onViewClicked, so that method has to tell them
        // apart, for example by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.edEnterpriseName = Utils.findRequiredViewAsType(source, R.id.ed_enterpriseName, "field 'edEnterpriseName'", ClearEditText.class);
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", ClearEditText.class);
    // edDate is bound as a TextView with a click handler, unlike the other ed fields, which are
    // ClearEditText inputs with no listener.
    view = Utils.findRequiredView(source, R.id.ed_date, "field 'edDate' and method 'onViewClicked'");
    target.edDate = Utils.castView(view, R.id.ed_date, "field 'edDate'", TextView.class);
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These input fields are bound without listeners, so unbind only nulls them.
    target.edResidence = Utils.findRequiredViewAsType(source, R.id.ed_residence, "field 'edResidence'", ClearEditText.class);
    target.edZipCode = Utils.findRequiredViewAsType(source, R.id.ed_zipCode, "field 'edZipCode'", ClearEditText.class);
    target.edLawName = Utils.findRequiredViewAsType(source, R.id.ed_lawName, "field 'edLawName'", ClearEditText.class);
    target.edLawNum = Utils.findRequiredViewAsType(source, R.id.ed_lawNum, "field 'edLawNum'", ClearEditText.class);
    target.edBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bankNum, "field 'edBankNum'", ClearEditText.class);
    target.edBankPhone = Utils.findRequiredViewAsType(source, R.id.ed_bankPhone, "field 'edBankPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_carId_positive, "field 'ivCarIdPositive' and method 'onViewClicked'");
    target.ivCarIdPositive = Utils.castView(view, R.id.iv_carId_positive, "field 'ivCarIdPositive'", ImageView.class);
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_carId_negative, "field 'ivCarIdNegative' and method 'onViewClicked'");
    target.ivCarIdNegative = Utils.castView(view, R.id.iv_carId_negative, "field 'ivCarIdNegative'", ImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view7f090080 = view;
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
    FinanceRegisterActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    // Nulling the view fields keeps the activity from holding views after unbinding.
    target.toolbar = null;
    target.mGridView = null;
    target.businessLicense = null;
    target.edEnterpriseName = null;
    target.edNumber = null;
    target.edDate = null;
    target.edResidence = null;
    target.edZipCode = null;
    target.edLawName = null;
    target.edLawNum = null;
    target.edBankNum = null;
    target.edBankPhone = null;
    target.ivCarIdPositive = null;
    target.ivCarIdNegative = null;
    target.btnRegister = null;
    target.btnCancel = null;

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable; the stored view is then dropped.
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
