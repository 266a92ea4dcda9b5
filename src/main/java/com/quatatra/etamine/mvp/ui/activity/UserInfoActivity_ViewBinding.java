/*
 * Binds UserInfoActivity's toolbar and ten SuperTextView rows by id. Nine of the rows send their
 * clicks to onViewClick with the clicked view, so the activity tells them apart by id. The phone
 * row is bound without a listener. unbind nulls every field and detaches each listener it set.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * One field per clickable row, kept only so unbind can remove its listener. The phone row has
   * none because it gets no listener.
   */
  private View avatarView;

  private View nickNameView;

  private View nameView;

  private View genderView;

  private View birthDayView;

  private View addressView;

  private View signatureView;

  private View interestView;

  private View identityView;

  /**
   * Uses the decor view as the root, so ids are looked up across the whole activity window.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    // The description string appears in the exception findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.stv_avatar, "field 'mAvatarStv' and method 'onViewClick'");
    target.mAvatarStv = Utils.castView(view, R.id.stv_avatar, "field 'mAvatarStv'", SuperTextView.class);
    avatarView = view;
    // Each debounced listener ignores clicks that arrive in quick succession and passes the
    // clicked view on. This lets one handler serve all nine rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The layout id is spelled stv_nickanme. Renaming it in the layout without changing it here
    // makes this lookup throw.
    view = Utils.findRequiredView(source, R.id.stv_nickanme, "field 'mNickNameStv' and method 'onViewClick'");
    target.mNickNameStv = Utils.castView(view, R.id.stv_nickanme, "field 'mNickNameStv'", SuperTextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_name, "field 'mNameStv' and method 'onViewClick'");
    target.mNameStv = Utils.castView(view, R.id.stv_name, "field 'mNameStv'", SuperTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_gender, "field 'mGenderStv' and method 'onViewClick'");
    target.mGenderStv = Utils.castView(view, R.id.stv_gender, "field 'mGenderStv'", SuperTextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_birthday, "field 'mBirthDayStv' and method 'onViewClick'");
    target.mBirthDayStv = Utils.castView(view, R.id.stv_birthday, "field 'mBirthDayStv'", SuperTextView.class);
    birthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The phone row is found but gets no click listener, so tapping it does not reach onViewClick.
    target.mPhoneStv = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'mPhoneStv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'mAddressStv' and method 'onViewClick'");
    target.mAddressStv = Utils.castView(view, R.id.stv_address, "field 'mAddressStv'", SuperTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_signature, "field 'mSignatureStv' and method 'onViewClick'");
    target.mSignatureStv = Utils.castView(view, R.id.stv_signature, "field 'mSignatureStv'", SuperTextView.class);
    signatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_interest, "field 'mInterestStv' and method 'onViewClick'");
    target.mInterestStv = Utils.castView(view, R.id.stv_interest, "field 'mInterestStv'", SuperTextView.class);
    interestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_identity, "field 'mIdentityStv' and method 'onViewClick'");
    target.mIdentityStv = Utils.castView(view, R.id.stv_identity, "field 'mIdentityStv'", SuperTextView.class);
    identityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after its layout is gone.
    target.toolbar = null;
    target.mAvatarStv = null;
    target.mNickNameStv = null;
    target.mNameStv = null;
    target.mGenderStv = null;
    target.mBirthDayStv = null;
    target.mPhoneStv = null;
    target.mAddressStv = null;
    target.mSignatureStv = null;
    target.mInterestStv = null;
    target.mIdentityStv = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    signatureView.setOnClickListener(null);
    signatureView = null;
    interestView.setOnClickListener(null);
    interestView = null;
    identityView.setOnClickListener(null);
    identityView = null;
  }
}
