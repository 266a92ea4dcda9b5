/*
 * Binds InquiryDetailActivity's annotated fields to views in its layout and routes taps on six of
 * them to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches a given root. A required lookup throws with a message naming the field
 * if the view is missing or of the wrong type. unbind undoes everything: it nulls the activity's
 * fields, detaches the six listeners, and refuses a second call.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class InquiryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private InquiryDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the five view
   * fields below.
   */
  private View view7f090183;

  private View view7f090200;

  private View view7f09055b;

  private View view7f090540;

  private View view7f090506;

  private View view7f090508;

  @UiThread
  public InquiryDetailActivity_ViewBinding(InquiryDetailActivity target) {
    // Searching from the decor view lets any view in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryDetailActivity_ViewBinding(final InquiryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackTv' and method 'onViewClicked'");
    target.mBackTv = Utils.castView(view, R.id.iv_back, "field 'mBackTv'", ImageView.class);
    view7f090183 = view;
    // DebouncingOnClickListener ignores further taps until the main thread has re-enabled it, so a
    // rapid double tap on commit or delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmptyAddress = Utils.findRequiredViewAsType(source, R.id.tv_emptyAddress, "field 'tvEmptyAddress'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
    // Gets a listener like the others, even though onViewClicked has no case for this id.
    view = Utils.findRequiredView(source, R.id.ll_confirmAddress, "field 'llConfirmAddress' and method 'onViewClicked'");
    target.llConfirmAddress = Utils.castView(view, R.id.ll_confirmAddress, "field 'llConfirmAddress'", LinearLayout.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInquiryNoTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_no, "field 'mInquiryNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inquiry_no_copy, "field 'mInquiryNoCopyTv' and method 'onViewClicked'");
    target.mInquiryNoCopyTv = Utils.castView(view, R.id.tv_inquiry_no_copy, "field 'mInquiryNoCopyTv'", TextView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInquiryDateTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_date, "field 'mInquiryDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_expiry_date, "field 'mExpiryDateTv' and method 'onViewClicked'");
    target.mExpiryDateTv = Utils.castView(view, R.id.tv_expiry_date, "field 'mExpiryDateTv'", TextView.class);
    view7f090540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInquiryContactTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_contact, "field 'mInquiryContactTv'", TextView.class);
    target.mInquiryPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_phone, "field 'mInquiryPhoneTv'", TextView.class);
    target.mInquiryStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mInquiryStatusTv'", TextView.class);
    target.mBuyerMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_buyerMessage, "field 'mBuyerMessageTv'", TextView.class);
    // mTitleBar and mBottomBar are declared as View, so the lookup needs no cast.
    target.mTitleBar = Utils.findRequiredView(source, R.id.cl_title, "field 'mTitleBar'");
    target.mTitleBarIconIv = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_icon, "field 'mTitleBarIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.tv_btn_commit, "field 'mCommitTv'", TextView.class);
    view7f090506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_delete, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_btn_delete, "field 'mDeleteTv'", TextView.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every field is set before the constructor returns; responseDetail and the click handler read
    // them without null checks.
    target.mBottomBar = Utils.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are released.
    target.recyclerView = null;
    target.mBackTv = null;
    target.tvEmptyAddress = null;
    target.tvRealName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llConfirmAddress = null;
    target.mInquiryNoTv = null;
    target.mInquiryNoCopyTv = null;
    target.mInquiryDateTv = null;
    target.mExpiryDateTv = null;
    target.mInquiryContactTv = null;
    target.mInquiryPhoneTv = null;
    target.mInquiryStatusTv = null;
    target.mBuyerMessageTv = null;
    target.mTitleBar = null;
    target.mTitleBarIconIv = null;
    target.mCommitTv = null;
    target.mDeleteTv = null;
    target.mBottomBar = null;

    // Removing the listeners stops these views from holding anonymous classes that point back to
    // the activity.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f090540.setOnClickListener(null);
    view7f090540 = null;
    view7f090506.setOnClickListener(null);
    view7f090506 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
  }
}
