/*
 * Connects CompareFragment's layout to its fields and routes taps on the default, category and
 * price bars to onViewClick. The constructor looks up every view by id and wires the three click
 * listeners, keeping those three views in fields. unbind clears the fragment's view fields and
 * detaches those listeners, and it can run only once per binding.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class CompareFragment_ViewBinding implements Unbinder {
    private CompareFragment target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f090207;
    private View view7f0901fc;
    private View view7f09022e;

    @UiThread
    public CompareFragment_ViewBinding(final CompareFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_default, "field 'mDefaultSortLl' and method 'onViewClick'");
        target.mDefaultSortLl = view;
        view7f090207 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before onViewClick, which also
        // applies its own fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_classify, "field 'mClassifyLl' and method 'onViewClick'");
        target.mClassifyLl = view;
        view7f0901fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'mPriceLl' and method 'onViewClick'");
        target.mPriceLl = view;
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        target.mDefaultTv = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mDefaultTv'", TextView.class);
        target.mClassifyTv = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mClassifyTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_pricde, "field 'mPriceTv'", TextView.class);
        target.mFilterBarLl = Utils.findRequiredView(source, R.id.ll_filter, "field 'mFilterBarLl'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CompareFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.mDefaultSortLl = null;
        target.mClassifyLl = null;
        target.mPriceLl = null;
        target.mDefaultTv = null;
        target.mClassifyTv = null;
        target.mPriceTv = null;
        target.mFilterBarLl = null;

        // Removing the listeners stops these views from holding the fragment through their click
        // callbacks.
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f0901fc.setOnClickListener(null);
        view7f0901fc = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
    }
}
