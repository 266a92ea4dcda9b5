/*
 * Binds the views of ConfirmQualyDialogFragment for ButterKnife: six clickable views forward
 * clicks to target.onViewClick, and the rest are plain typed lookups. Each clickable view is
 * remembered in a field so that unbind can remove its listener. unbind then nulls every bound
 * field on the target, and a second call throws.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class ConfirmQualyDialogFragment_ViewBinding implements Unbinder {

  private ConfirmQualyDialogFragment target;

  public ConfirmQualyDialogFragment_ViewBinding(ConfirmQualyDialogFragment target, View source) {
    this.target = target;
    // A single local variable is reused; each nested assignment inside castView captures the found
    // view, which is then stored and given a listener.
    View view = null;
    target.tvConfirmQualyDateChoose = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm_qualy_date_choose, "field 'tvConfirmQualyDateChoose' and method 'onViewClick'"),
        R.id.tv_confirm_qualy_date_choose,"field 'tvConfirmQualyDateChoose'", TextView.class);
    tvConfirmQualyDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivConfirmAddress = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_confirm_address, "field 'ivConfirmAddress' and method 'onViewClick'"),
        R.id.iv_confirm_address, "field 'ivConfirmAddress'", ImageView.class);
    ivConfirmAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvConfirmAddressChange = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm_address_change, "field 'tvConfirmAddressChange' and method 'onViewClick'"),
        R.id.tv_confirm_address_change, "field 'tvConfirmAddressChange'", TextView.class);
    tvConfirmAddressChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handlers are fetched with findRequiredViewAsType, which throws if the id
    // is missing or the view has a different type.
    target.clReceiveArea = Utils.findRequiredViewAsType(source, R.id.cl_receive_area, "field 'clReceiveArea'", ConstraintLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    // Here tv_qualy_remove and tv_qualy_add must be TextViews in this fragment's layout.
    target.tvQualyRemove = Utils.findRequiredViewAsType(source, R.id.tv_qualy_remove, "field 'tvQualyRemove'", TextView.class);
    target.tvQualyAdd = Utils.findRequiredViewAsType(source, R.id.tv_qualy_add, "field 'tvQualyAdd'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'editText'", EditText.class);
    target.tvThinkMore = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_think_more, "field 'tvThinkMore' and method 'onViewClick'"),
        R.id.tv_think_more, "field 'tvThinkMore'", TextView.class);
    tvThinkMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvConfirmPrice = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm_price, "field 'tvConfirmPrice' and method 'onViewClick'"),
        R.id.tv_confirm_price, "field 'tvConfirmPrice'", TextView.class);
    tvConfirmPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPriceNuit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceNuit'", TextView.class);
    // The root layout is also clickable and forwards its clicks to onViewClick like the other five
    // views.
    target.clRoot = Utils.castView(view = Utils.findRequiredView(source, R.id.cl_root, "field 'clRoot' and method 'onViewClick'"),
        R.id.cl_root, "field 'clRoot'", LinearLayout.class);
    clRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    // Radio buttons and their group are looked up only; their selection handling lies outside this
    // binder.
    target.mRbSeven=Utils.findRequiredViewAsType(source,R.id.rb_qualy_seven,"field 'mRbSeven'", RadioButton.class);
    target.mRbFifteen=Utils.findRequiredViewAsType(source,R.id.rb_qualy_fifteen,"field 'mRbFifteen'", RadioButton.class);
    target.mRbThirty=Utils.findRequiredViewAsType(source,R.id.rb_qualy_thirty,"field 'mRbThirty'", RadioButton.class);
    target.tvConfirmAddressTitle=Utils.findRequiredViewAsType(source,R.id.tv_confirm_address_title,
            "field 'tvConfirmAddressTitle'", TextView.class);
    target.mRadioGroupQualy=Utils.findRequiredViewAsType(source,R.id.radio_group_qualy,"field 'mRadioGroupQualy'",
            RadioGroup.class);
  }

  @Override
  public void unbind() {
    ConfirmQualyDialogFragment target = this.target;
    // Clearing the target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.tvConfirmQualyDateChoose = null;
    target.ivConfirmAddress = null;
    target.tvConfirmAddressChange = null;
    target.clReceiveArea = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvReceiveAddress = null;
    target.tvQualyRemove = null;
    target.tvQualyAdd = null;
    target.editText = null;
    target.tvThinkMore = null;
    target.tvConfirmPrice = null;
    target.tvPriceNuit = null;
    target.clRoot=null;
    target.mRbSeven=null;
    target.mRbFifteen=null;
    target.mRbThirty=null;
    target.tvConfirmAddressTitle=null;
    target.mRadioGroupQualy=null;

    // The six remembered views drop their debounced listeners, so later clicks no longer reach the
    // target.
    tvConfirmQualyDateChooseView.setOnClickListener(null);
    tvConfirmQualyDateChooseView = null;
    ivConfirmAddressView.setOnClickListener(null);
    ivConfirmAddressView = null;
    tvConfirmAddressChangeView.setOnClickListener(null);
    tvConfirmAddressChangeView = null;
    tvThinkMoreView.setOnClickListener(null);
    tvThinkMoreView = null;
    tvConfirmPriceView.setOnClickListener(null);
    tvConfirmPriceView = null;
    clRootView.setOnClickListener(null);
    clRootView = null;
  }


  /**
   * Set only in the constructor and needed by unbind to detach click listeners.
   */
  private View tvConfirmQualyDateChooseView;
  private View ivConfirmAddressView;
  private View tvConfirmAddressChangeView;
  private View tvThinkMoreView;
  private View tvConfirmPriceView;
  private View clRootView;
}
