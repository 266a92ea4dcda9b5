/*
 * Connects MarketDetailActivity's fields to the views of its layout and routes clicks to its
 * onClick. The constructor looks up each id in source, assigns fourteen fields and attaches a
 * debouncing click listener to eight views. unbind undoes both in one pass and may run only once,
 * because a second call throws.
 */
package com.quatatra.etamine.market;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quatatra.etamine.R;

public class MarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null first, which is how a second unbind is detected.
   */
  private MarketDetailActivity target;

  /**
   * The eight view_ fields keep the clickable views so unbind can remove their listeners. This
   * includes the cart icon, which has no field on the activity.
   */
  private View view_iv_goods_back;

  private View view_ivBack;

  private View view_iv_goods_more;

  private View view_iv_goods_publish;

  private View view_iv_goods_share;

  private View view_ivShare;

  private View view_iv_goods_shoppingCar;

  private View view_iv_goods_compare;

  @UiThread
  public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description to name the field and
    // method that needed it. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = Utils.castView(view, R.id.ivBack, "field 'mBackIv'", ImageView.class);
    view_ivBack = view;
    // The debouncing listener drops rapid repeat taps. Every click view passes itself to
    // target.onClick, so onClick must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need only a
    // field, not a click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.marketdetailLayout = Utils.findRequiredViewAsType(source, R.id.marketdetail_layout, "field 'marketdetailLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_detail, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pbPro, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'mShareIv' and method 'onClick'");
    target.mShareIv = Utils.castView(view, R.id.ivShare, "field 'mShareIv'", ImageView.class);
    view_ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_more, "field 'mGoodsMore' and method 'onClick'");
    target.mGoodsMore = Utils.castView(view, R.id.iv_goods_more, "field 'mGoodsMore'", ImageView.class);
    view_iv_goods_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_share, "field 'mGoodsShareIv' and method 'onClick'");
    target.mGoodsShareIv = Utils.castView(view, R.id.iv_goods_share, "field 'mGoodsShareIv'", ImageView.class);
    view_iv_goods_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_publish, "field 'mGoodsPublishIv' and method 'onClick'");
    target.mGoodsPublishIv = Utils.castView(view, R.id.iv_goods_publish, "field 'mGoodsPublishIv'", ImageView.class);
    view_iv_goods_publish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_back, "field 'mGoodsBackIv' and method 'onClick'");
    target.mGoodsBackIv = Utils.castView(view, R.id.iv_goods_back, "field 'mGoodsBackIv'", ImageView.class);
    view_iv_goods_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_compare, "field 'mGoodsCompareIv' and method 'onClick'");
    target.mGoodsCompareIv = Utils.castView(view, R.id.iv_goods_compare, "field 'mGoodsCompareIv'", ImageView.class);
    view_iv_goods_compare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShoppingCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_shoppingCar_number, "field 'tvShoppingCarNumber'", TextView.class);
    // Typed as plain View, so any view class under this id is accepted.
    target.mGoodsDetailBarView = Utils.findRequiredViewAsType(source, R.id.cl_goods_detail_bar, "field 'mGoodsDetailBarView'", View.class);
    // The cart icon is wired only for clicks; its reference lives in view_iv_goods_shoppingCar
    // alone.
    view = Utils.findRequiredView(source, R.id.iv_goods_shoppingCar, "method 'onClick'");
    view_iv_goods_shoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketDetailActivity target = this.target;
    // Fails on a second call instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views; activity code that
    // touches them after unbind gets null.
    target.mBackIv = null;
    target.tvTitle = null;
    target.marketdetailLayout = null;
    target.toolbar = null;
    target.webView = null;
    target.mProgressBar = null;
    target.mShareIv = null;
    target.mGoodsMore = null;
    target.mGoodsShareIv = null;
    target.mGoodsPublishIv = null;
    target.mGoodsBackIv = null;
    target.mGoodsCompareIv = null;
    target.tvShoppingCarNumber = null;
    target.mGoodsDetailBarView = null;

    // Removing each listener drops the anonymous class that holds target, and the stored view
    // reference is then released as well.
    view_iv_goods_back.setOnClickListener(null);
    view_iv_goods_back = null;
    view_ivBack.setOnClickListener(null);
    view_ivBack = null;
    view_iv_goods_more.setOnClickListener(null);
    view_iv_goods_more = null;
    view_iv_goods_publish.setOnClickListener(null);
    view_iv_goods_publish = null;
    view_iv_goods_share.setOnClickListener(null);
    view_iv_goods_share = null;
    view_ivShare.setOnClickListener(null);
    view_ivShare = null;
    view_iv_goods_shoppingCar.setOnClickListener(null);
    view_iv_goods_shoppingCar = null;
    view_iv_goods_compare.setOnClickListener(null);
    view_iv_goods_compare = null;
  }
}
