/*
 * Wires MainActivity's bottom-bar views to its fields and routes their taps to one onClick method.
 * The constructor looks each view up by id in the source view, casts it where a typed field is
 * needed and attaches a debouncing click listener. It also keeps each clickable view in a private
 * field so unbind can later detach the listeners. unbind may run only once; it clears the
 * activity's fields, removes every listener and drops the view references.
 */
package com.quatatra.etamine.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.InfoTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the click listener it set; none is
   * read elsewhere.
   */
  private View storeView;

  private View marketView;

  private View mineView;

  private View recordView;

  private View messageView;

  private View homeView;

  private View orderView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws at once with the quoted description, so
    // the layout must contain every id bound here.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.home_bottom_home, "field 'mHome'", InfoTextView.class);
    view = Utils.findRequiredView(source, R.id.home_bottom_store, "field 'mStore' and method 'onClick'");
    target.mStore = Utils.castView(view, R.id.home_bottom_store, "field 'mStore'", InfoTextView.class);
    storeView = view;
    // Butter Knife's debouncing listener ignores a repeated tap that arrives before the previous
    // one has been handled. Every view here forwards to the same target.onClick, which must tell
    // the views apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.home_bottom_mine, "field 'mMine' and method 'onClick'");
    target.mMine = Utils.castView(view, R.id.home_bottom_mine, "field 'mMine'", InfoTextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_record, "field 'mRecord' and method 'onClick'");
    target.mRecord = Utils.castView(view, R.id.home_bottom_record, "field 'mRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_bottom_message, "field 'mMessageLl' and method 'onClick'");
    // The message container is stored as a plain View, so no cast is performed.
    target.mMessageLl = view;
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.home_frag_container, "field 'mContainer'", FrameLayout.class);
    target.tvUnReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_unRead_total, "field 'tvUnReadTotal'", TextView.class);
    // These last two ids are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.cl_bottom_home, "method 'onClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_bottom_order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails fast here instead of throwing a null error partway through clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mStore = null;
    target.mMaket = null;
    target.mMine = null;
    target.mRecord = null;
    target.mMessageLl = null;
    target.mContainer = null;
    target.tvUnReadTotal = null;

    // Removing the listeners releases the anonymous classes that still reference the activity.
    storeView.setOnClickListener(null);
    storeView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
