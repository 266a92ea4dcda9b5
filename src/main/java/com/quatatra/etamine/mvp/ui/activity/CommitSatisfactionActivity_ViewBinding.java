/*
 * Binds the toolbar, signature field, remaining-count text and clear icon of
 * CommitSatisfactionActivity to its fields. Taps on the clear icon go to onViewClick, so that view
 * is kept in view10ed. unbind nulls the four fields and removes the listener.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class CommitSatisfactionActivity_ViewBinding implements Unbinder {
    private CommitSatisfactionActivity target;

    private View view10ed;

    public CommitSatisfactionActivity_ViewBinding(CommitSatisfactionActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommitSatisfactionActivity_ViewBinding(final CommitSatisfactionActivity target,
            View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
        target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mSignatureEt'", EditText.class);
        target.mCountNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountNumberTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
        target.mClearIv = Utils.castView(view, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
        view10ed = view;
        // DebouncingOnClickListener ignores taps that arrive right after a handled one, so a quick
        // double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommitSatisfactionActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mSignatureEt = null;
        target.mCountNumberTv = null;
        target.mClearIv = null;

        view10ed.setOnClickListener(null);
        view10ed = null;
    }
}
