/*
 * Looks up each view in a CompareSearchGoodsActivity layout, stores it in the activity's matching
 * field, and sends clicks on the compare text view to target.onViewClick; unbind later nulls those
 * fields and removes the listener. Binding must happen after the content view exists, and unbind
 * may run only once per binding.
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
import com.quatatra.etamine.ui.view.NoScrollViewPager;

public class CompareSearchGoodsActivity_ViewBinding implements Unbinder {
  private CompareSearchGoodsActivity target;

  /**
   * Keeps the one view that got a click listener, so unbind can detach that listener after the
   * fields are cleared.
   */
  private View view2131297179;

  @UiThread
  public CompareSearchGoodsActivity_ViewBinding(CompareSearchGoodsActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompareSearchGoodsActivity_ViewBinding(final CompareSearchGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type; the quoted text only feeds that message.
    target.mFindGoods = Utils.findRequiredViewAsType(source, R.id.fl_findGoods, "field 'mFindGoods'", LinearLayout.class);
    target.llGoBack = Utils.findRequiredViewAsType(source, R.id.ll_goBack, "field 'llGoBack'", ImageView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.home_search_bar, "field 'mSearchBar'", LinearLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mCompareRv = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'mCompareRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_compare, "field 'mCompareTv' and method 'onViewClick'");
    target.mCompareTv = Utils.castView(view, R.id.tv_compare, "field 'mCompareTv'", TextView.class);
    view2131297179 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view to
    // target.onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSelectCountTv = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mSelectCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareSearchGoodsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindGoods = null;
    target.llGoBack = null;
    target.mSearchBar = null;
    target.mViewpager = null;
    target.mCompareRv = null;
    target.mCompareTv = null;
    target.mSelectCountTv = null;

    // Dropping the listener stops the view from holding the anonymous class, which refers back to
    // the old activity.
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
