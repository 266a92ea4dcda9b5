/*
 * Binds ServiceStewardActivity's annotated fields to views in its layout. Three of them, the back
 * button and the two entry images, also get a debouncing click listener that forwards to
 * onViewClicked. The constructor looks up each view by id in the given root or in the window's
 * decor view, and it fails through ButterKnife's required-view checks when a view is missing or
 * has the wrong type. unbind clears the fields, detaches the three listeners and can succeed only
 * once.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class ServiceStewardActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private ServiceStewardActivity target;

  /**
   * Each of these view fields keeps a clicked view only so unbind can remove its listener.
   */
  private View view2131296635;

  private View view2131296714;

  private View view2131296715;

  @UiThread
  public ServiceStewardActivity_ViewBinding(ServiceStewardActivity target) {
    // Searches the whole window, so this form works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStewardActivity_ViewBinding(final ServiceStewardActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view reports both in its
    // exception message.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296635 = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.rlStewardCertification = Utils.findRequiredViewAsType(source, R.id.rl_steward_certification, "field 'rlStewardCertification'", RelativeLayout.class);
    target.llSteward = Utils.findRequiredViewAsType(source, R.id.ll_steward, "field 'llSteward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_steward_item1, "field 'ivStewardItem1' and method 'onViewClicked'");
    target.ivStewardItem1 = Utils.castView(view, R.id.iv_steward_item1, "field 'ivStewardItem1'", ImageView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_steward_item2, "field 'ivStewardItem2' and method 'onViewClicked'");
    target.ivStewardItem2 = Utils.castView(view, R.id.iv_steward_item2, "field 'ivStewardItem2'", ImageView.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStewardActivity target = this.target;
    // A second unbind call throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlStewardCertification = null;
    target.llSteward = null;
    target.ivStewardItem1 = null;
    target.ivStewardItem2 = null;

    // The listeners are removed so the views no longer call back into the released activity.
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
  }
}
