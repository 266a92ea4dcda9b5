/*
 * Connects CompareGoodsActivity's Butter Knife fields to the views in its layout. It also wires
 * the compare button to onViewClick through a DebouncingOnClickListener, which drops rapid repeat
 * taps. unbind nulls every bound field and removes that listener.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.NoScrollViewPager;

public class CompareGoodsActivity_ViewBinding implements Unbinder {
    private CompareGoodsActivity target;

    private View compareTvView;

    @UiThread
    public CompareGoodsActivity_ViewBinding(CompareGoodsActivity target) {
        // Looks views up in the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareGoodsActivity_ViewBinding(final CompareGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mFindGoods = Utils.findRequiredViewAsType(source, R.id.fl_findGoods, "field 'mFindGoods'", LinearLayout.class);
        target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_goBack, "field 'llGoBack'", ImageView.class);
        target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.home_search_bar, "field 'mSearchBar'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", NoScrollViewPager.class);
        target.mCompareRv = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'mCompareRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_compare, "field 'mCompareTv' and method 'onViewClick'");
        target.mCompareTv = Utils.castView(view, R.id.tv_compare, "field 'mCompareTv'", TextView.class);
        // Kept so unbind can detach the click listener after the field itself is cleared.
        compareTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mSelectCountTv = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mSelectCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompareGoodsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFindGoods = null;
        target.llGoBack = null;
        target.mSearchBar = null;
        target.mTabLayout = null;
        target.mViewpager = null;
        target.mCompareRv = null;
        target.mCompareTv = null;
        target.mSelectCountTv = null;

        compareTvView.setOnClickListener(null);
        compareTvView = null;
    }
}
