/*
 * Binds MarketOrderDetailActivity's views and two back-button click handlers, and undoes both in
 * unbind. The one-argument constructor searches from the window's decor view; the two-argument
 * form looks up each id under the given view, assigns the activity fields and routes clicks on
 * iv_back and iv_float_back to onViewClicked. unbind clears every field, detaches both listeners,
 * and can succeed only once per binding.
 */
package com.quatatra.etamine.merchant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;
import com.quatatra.frame.widget.ObservableNestedScrollView;

public class MarketOrderDetailActivity_ViewBinding implements Unbinder {
  private MarketOrderDetailActivity target;

  /**
   * The binding keeps its own reference because mBackTv is nulled on the activity, and unbind
   * still needs this view to detach its listener.
   */
  private View viewBack;

  private View viewFloatBack;

  public MarketOrderDetailActivity_ViewBinding(MarketOrderDetailActivity target) {
    // The decor view is the root of the window, so every id below must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MarketOrderDetailActivity_ViewBinding(final MarketOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The raw view is fetched first so that the same instance receives both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackTv' and method 'onViewClicked'");
    target.mBackTv = Utils.castView(view, R.id.iv_back, "field 'mBackTv'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next loop turn,
    // and this applies across all such listeners, so a rapid double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both back buttons call onViewClicked, which receives the clicked view so it can tell
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.mInquiryStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mInquiryStatusTv'", TextView.class);
    target.mFloatTitleCl = Utils.findRequiredViewAsType(source, R.id.cl_float_title, "field 'mFloatTitleCl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_float_back, "field 'mFloatBackIv' and method 'onViewClicked'");
    target.mFloatBackIv = Utils.castView(view, R.id.iv_float_back, "field 'mFloatBackIv'", ImageView.class);
    viewFloatBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFloatTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_float_title, "field 'mFloatTitleTv'", TextView.class);
    target.mTitleBarIconIv = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_icon, "field 'mTitleBarIconIv'", ImageView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ObservableNestedScrollView.class);
    // mBottomBar and mTitleBar are typed only as View, so no cast check is made on them.
    target.mBottomBar = Utils.findRequiredView(source, R.id.ll_bottom_bar, "field 'mBottomBar'");
    target.mTitleBar = Utils.findRequiredView(source, R.id.cl_title, "field 'mTitleBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketOrderDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mBackTv = null;
    target.mInquiryStatusTv = null;
    target.mFloatTitleCl = null;
    target.mFloatBackIv = null;
    target.mFloatTitleTv = null;
    target.mTitleBarIconIv = null;
    target.mScrollview = null;
    target.mBottomBar = null;
    target.mTitleBar = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFloatBack.setOnClickListener(null);
    viewFloatBack = null;
  }
}
