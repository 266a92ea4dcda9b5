/*
 * Connects a ConfirmInquiryActivity's view fields to the views in its layout and sends clicks on
 * four of them to the activity's onViewClicked handler. The one-argument constructor searches the
 * window's decor view. The two-argument constructor finds each view by resource id, casts it to
 * the field's type and stores it in the target. The four clickable views are also kept in private
 * fields so that unbind can remove their listeners. unbind nulls every target field and may be
 * called only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class ConfirmInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ConfirmInquiryActivity target;

  /**
   * This field and the three below hold the uncast clickable views only so that unbind can detach
   * their listeners.
   */
  private View llBuyCompanyView;

  private View llConfirmAddressView;

  private View tvBtnCommitView;

  private View mExpiryDateTvView;

  @UiThread
  public ConfirmInquiryActivity_ViewBinding(ConfirmInquiryActivity target) {
    // The lookup covers the whole window, so the activity's content view must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmInquiryActivity_ViewBinding(final ConfirmInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_emptyAddress, "field 'tvEmptyAddress'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views are fetched as plain View and cast in a second step; the uncast view
    // receives the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_buy_company, "field 'llBuyCompany' and method 'onViewClicked'");
    target.llBuyCompany = Utils.castView(view, R.id.ll_buy_company, "field 'llBuyCompany'", LinearLayout.class);
    llBuyCompanyView = view;
    // DebouncingOnClickListener drops further clicks until its reset has been posted back to the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, so the activity must tell them apart by the
        // passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.mBuyCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_company_name, "field 'mBuyCompanyNameTv'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_confirmAddress, "field 'llConfirmAddress' and method 'onViewClicked'");
    target.llConfirmAddress = Utils.castView(view, R.id.ll_confirmAddress, "field 'llConfirmAddress'", LinearLayout.class);
    llConfirmAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tvBtnCommit' and method 'onViewClicked'");
    target.tvBtnCommit = Utils.castView(view, R.id.tv_btn_commit, "field 'tvBtnCommit'", TextView.class);
    tvBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'mExpiryDateTv' and method 'onViewClicked'");
    target.mExpiryDateTv = Utils.castView(view, R.id.tv_expiry_date, "field 'mExpiryDateTv'", TextView.class);
    mExpiryDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContactEt = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mContactEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mBuyerMessageEt = Utils.findRequiredViewAsType(source, R.id.et_buyerMessage, "field 'mBuyerMessageEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmInquiryActivity target = this.target;
    // A repeated unbind fails here instead of running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvEmptyAddress = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llBuyCompany = null;
    target.mBuyCompanyNameTv = null;
    target.llAddress = null;
    target.llConfirmAddress = null;
    target.tvBtnCommit = null;
    target.mExpiryDateTv = null;
    target.mContactEt = null;
    target.mPhoneEt = null;
    target.mBuyerMessageEt = null;

    // The anonymous listeners capture the target, so detaching them stops the views from keeping
    // the activity reachable.
    llBuyCompanyView.setOnClickListener(null);
    llBuyCompanyView = null;
    llConfirmAddressView.setOnClickListener(null);
    llConfirmAddressView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
    mExpiryDateTvView.setOnClickListener(null);
    mExpiryDateTvView = null;
  }
}
