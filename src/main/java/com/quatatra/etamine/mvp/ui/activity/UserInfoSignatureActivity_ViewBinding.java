/*
 * Binds the signature screen's toolbar, signature input, counter text and clear icon from a root
 * view into the activity's fields, and sends clicks on the clear icon to the activity's
 * onViewClick through a debouncing listener. The one-argument constructor uses the window's decor
 * view as that root. unbind() nulls every bound field and detaches the click listener. A second
 * call to unbind() throws IllegalStateException.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class UserInfoSignatureActivity_ViewBinding implements Unbinder {
  private UserInfoSignatureActivity target;

  /**
   * Holds the clear icon so unbind() can remove its listener after the activity's field has been
   * nulled.
   */
  private View view7f090190;

  @UiThread
  public UserInfoSignatureActivity_ViewBinding(UserInfoSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoSignatureActivity_ViewBinding(final UserInfoSignatureActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mSignatureEt'", EditText.class);
    target.mCountNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountNumberTv'", TextView.class);
    // If the id is absent this throws, and the message names both the field and the click method
    // that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
    target.mClearIv = Utils.castView(view, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
    view7f090190 = view;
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
    UserInfoSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding as cleared, so any later call stops at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.mSignatureEt = null;
    target.mCountNumberTv = null;
    target.mClearIv = null;

    view7f090190.setOnClickListener(null);
    view7f090190 = null;
  }
}
