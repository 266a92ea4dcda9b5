/*
 * Binds RegisterSetPasswordActivity's six view fields from a root view and sends clicks on the
 * next button to onViewClicked through a debouncing listener. unbind clears the fields and that
 * listener, and may run only once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.widget.ClearEditText;

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
    private RegisterSetPasswordActivity target;

    /**
     * The next button has no field on the activity; this reference exists so unbind can detach its
     * listener.
     */
    private View nextView;

    @UiThread
    public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
        // Searches the whole window through the decor view, so it must run after the layout is
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSetPasswordActivity_ViewBinding(final RegisterSetPasswordActivity target,
            View source) {
        this.target = target;

        // A missing id, or a view of an unexpected class, throws an error in which the quoted text
        // names the field.
        target.mSendCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'mSendCodeTv'", TextView.class);
        target.mSetPassWord = Utils.findRequiredViewAsType(source, R.id.tv_set_passWord, "field 'mSetPassWord'", TextView.class);
        target.mCharNormalStv = Utils.findRequiredViewAsType(source, R.id.stv_char_normal, "field 'mCharNormalStv'", SuperTextView.class);
        target.mCharLengthStv = Utils.findRequiredViewAsType(source, R.id.stv_char_length, "field 'mCharLengthStv'", SuperTextView.class);
        target.mPassWord = Utils.findRequiredViewAsType(source, R.id.cet_passWord, "field 'mPassWord'", ClearEditText.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", ToolBarView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        // Rapid repeat taps are debounced, so each handled click triggers one call to
        // onViewClicked.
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
        RegisterSetPasswordActivity target = this.target;
        // A second unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSendCodeTv = null;
        target.mSetPassWord = null;
        target.mCharNormalStv = null;
        target.mCharLengthStv = null;
        target.mPassWord = null;
        target.mToolBar = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
