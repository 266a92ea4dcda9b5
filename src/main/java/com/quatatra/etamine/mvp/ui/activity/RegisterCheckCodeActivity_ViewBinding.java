/*
 * Finds each @BindView field of RegisterCheckCodeActivity by id in a view tree and assigns it, and
 * clears those references again in unbind.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.verification.VerificationCodeView;

public class RegisterCheckCodeActivity_ViewBinding implements Unbinder {
  private RegisterCheckCodeActivity target;

  /**
   * Uses the window's decor view as the tree, so the activity's content view must already be set.
   */
  public RegisterCheckCodeActivity_ViewBinding(RegisterCheckCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCheckCodeActivity_ViewBinding(RegisterCheckCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view is of a
    // different type.
    target.mSendCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mSendCodeTv'", TextView.class);
    target.mErrorTipTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTipTv'", TextView.class);
    target.mSendAgainTv = Utils.findRequiredViewAsType(source, R.id.tv_send_again, "field 'mSendAgainTv'", TextView.class);
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.view_verification_code, "field 'mVerificationCodeView'", VerificationCodeView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBarView.class);
  }

  @Override
  public void unbind() {
    RegisterCheckCodeActivity target = this.target;
    // Unbinding works only once: the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendCodeTv = null;
    target.mErrorTipTv = null;
    target.mSendAgainTv = null;
    target.mVerificationCodeView = null;
    target.mToolBar = null;
  }
}
