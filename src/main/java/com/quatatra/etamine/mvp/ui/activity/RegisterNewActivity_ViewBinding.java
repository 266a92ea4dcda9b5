/*
 * Connects RegisterNewActivity's layout to its fields and click handling. The constructor finds
 * each required view under a root view and stores it in the activity's fields. For five clickable
 * views it attaches a debouncing listener that forwards to the activity's single onViewClicked.
 * Those views are also kept here so unbind can later detach their listeners. unbind undoes the
 * constructor once, clearing the fields and listeners; a second call throws.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.frame.widget.ClearEditText;

public class RegisterNewActivity_ViewBinding implements Unbinder {
    private RegisterNewActivity target;

    /**
     * These are kept only so unbind can remove the click listeners. The next and login views have
     * no field on the activity and are reachable only through these references.
     */
    private View llRememberProtocolView;
    private View tvProtocolView;
    private View tvPolicyView;
    private View nextView;
    private View loginView;

    @UiThread
    public RegisterNewActivity_ViewBinding(RegisterNewActivity target) {
        // Uses the window's decor view as the root, so every id below is searched across the whole
        // window. Call this only after the content view is set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterNewActivity_ViewBinding(final RegisterNewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or, for the typed form, if the view is another
        // class. The quoted text only names the field in that error.
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.cet_phone, "field 'mPhoneEt'", ClearEditText.class);
        target.phoneLl = Utils.findRequiredView(source, R.id.ll_phone, "field 'phoneLl'");
        target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
        View view;
        // One lookup serves both the field and the listener, which is why the message names both.
        view = Utils.findRequiredView(source, R.id.ll_remember_protocol, "field 'llRememberProtocol' and method 'onViewClicked'");
        target.llRememberProtocol = Utils.castView(view, R.id.ll_remember_protocol, "field 'llRememberProtocol'", LinearLayout.class);
        llRememberProtocolView = view;
        // Debouncing drops a repeat click that arrives before the previous one has been handled,
        // so a double tap calls onViewClicked once. All five listeners call the same method, which
        // must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
        target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        tvPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarCl = Utils.findRequiredView(source, R.id.cl_title_bar, "field 'titleBarCl'");
        target.bannerCl = Utils.findRequiredView(source, R.id.cl_banner, "field 'bannerCl'");
        target.mTipsView = Utils.findRequiredViewAsType(source, R.id.pager_dots, "field 'mTipsView'", PagingTipsView.class);
        target.contentView = Utils.findRequiredView(source, R.id.ll_content, "field 'contentView'");
        // This view is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        loginView = view;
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
        RegisterNewActivity target = this.target;
        // Clearing target first makes unbind one-shot: a later call throws here instead of
        // touching views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEt = null;
        target.phoneLl = null;
        target.ivProtocol = null;
        target.llRememberProtocol = null;
        target.tvProtocol = null;
        target.tvPolicy = null;
        target.titleBarCl = null;
        target.bannerCl = null;
        target.mTipsView = null;
        target.contentView = null;

        // The listeners are removed from the held views so they stop calling into the activity
        // after unbind.
        llRememberProtocolView.setOnClickListener(null);
        llRememberProtocolView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
        tvPolicyView.setOnClickListener(null);
        tvPolicyView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
