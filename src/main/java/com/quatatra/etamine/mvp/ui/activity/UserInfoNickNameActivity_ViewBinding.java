/*
 * ButterKnife binding for the nickname screen: a constructor looks up the toolbar and the nickname
 * input inside a view and assigns them to the activity, and unbind clears those two fields.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.widget.ClearEditText;

public class UserInfoNickNameActivity_ViewBinding implements Unbinder {
    private UserInfoNickNameActivity target;

    @UiThread
    public UserInfoNickNameActivity_ViewBinding(UserInfoNickNameActivity target) {
        // Uses the window's decor view as the search root when no view is passed, covering the
        // full content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoNickNameActivity_ViewBinding(UserInfoNickNameActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes findRequiredViewAsType throw, so a layout
        // mismatch surfaces during binding.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
        target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoNickNameActivity target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mNickNameEt = null;
    }
}
