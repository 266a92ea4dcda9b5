/*
 * Binds the activity's layout views to its fields and routes clicks on the area field, the arrow
 * icon and the label-more text to the activity's onClick. The constructor looks up each required
 * view in a source view, by default the window's decor view, and keeps the three clickable views
 * so unbind can later remove their listeners and null every bound field. unbind may run once; a
 * second call throws.
 */
package com.quatatra.etamine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.view.flowlayout.FlowLayout;

public class AddressNewActivity_ViewBinding implements Unbinder {
  private AddressNewActivity target;

  private View view2131296349;

  private View view2131296728;

  private View view2131296351;

  @UiThread
  public AddressNewActivity_ViewBinding(AddressNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressNewActivity_ViewBinding(final AddressNewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // Area, arrow and label-more each get a debouncing listener that forwards to the activity's
    // onClick, which then switches on the view id.
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", EditText.class);
    // The clickable view is kept in a field so unbind can detach its listener.
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
    target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", ImageView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.label_more, "field 'labelMore' and method 'onClick'");
    target.labelMore = Utils.castView(view, R.id.label_more, "field 'labelMore'", TextView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.defaultSwitch = Utils.findRequiredViewAsType(source, R.id.default_switch, "field 'defaultSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressNewActivity target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind fails here before
    // touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.consignee = null;
    target.phone = null;
    target.area = null;
    target.arrow = null;
    target.address = null;
    target.label = null;
    target.labelMore = null;
    target.defaultSwitch = null;

    // Detaching the listeners stops further clicks from reaching an activity whose bound fields
    // are now null.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
