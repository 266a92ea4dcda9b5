package com.quatatra.etamine.merchant;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.InfoTextView;

/**
 * Connects MainHomeActivity's annotated fields and its onClick handler to views in a layout. The
 * four bottom tabs are bound as fields with click listeners, while the container is bound as a
 * field only. unbind clears everything it set, and it may be called just once.
 */
public class MainHomeActivity_ViewBinding implements Unbinder {
  private MainHomeActivity target;

  private View homeView;
  private View marketView;
  private View issueView;
  private View mineView;

  public MainHomeActivity_ViewBinding(MainHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view must exist and have the expected type, or binding fails with the message
   * naming the field. The tab views are kept here so their listeners can be removed later.
   */
  public MainHomeActivity_ViewBinding(final MainHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_bottom_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.home_bottom_home, "field 'mHome'", InfoTextView.class);
    homeView = view;
    // Clicks go through DebouncingOnClickListener, which drops repeated clicks that arrive in
    // quick succession before forwarding to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_market, "field 'mMaket' and method 'onClick'");
    target.mMaket = Utils.castView(view, R.id.home_bottom_market, "field 'mMaket'", InfoTextView.class);
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_issue, "field 'mIssue' and method 'onClick'");
    target.mIssue = Utils.castView(view, R.id.home_bottom_issue, "field 'mIssue'", InfoTextView.class);
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_mine, "field 'mMine' and method 'onClick'");
    target.mMine = Utils.castView(view, R.id.home_bottom_mine, "field 'mMine'", InfoTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.home_frag_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeActivity target = this.target;
    // A second unbind throws. Clearing the fields and listeners drops the references between the
    // views and the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mIssue = null;
    target.mMine = null;
    target.mContainer = null;
    target.mMaket = null;

    homeView.setOnClickListener(null);
    homeView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    issueView.setOnClickListener(null);
    issueView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
