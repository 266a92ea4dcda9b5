/*
 * Connects a message-center fragment to its inflated layout by looking up views by id in a source
 * view and storing them in the fragment's fields. The assistant, message and service rows also get
 * click listeners that all forward to the fragment's single onViewClicked handler. Call the
 * constructor once with the layout before calling unbind, and call unbind only once: it clears
 * every field and listener.
 */
package com.quatatra.etamine.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  private MessageCenterFragment target;

  /**
   * These three rows are kept here only so unbind can detach their click listeners later.
   */
  private View assistantView;

  private View messageView;

  private View serviceView;

  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error if the id is missing, and the description string names the
    // field and method for that message.
    view = Utils.findRequiredView(source, R.id.ll_home_assistant, "field 'llHomeAssistant' and method 'onViewClicked'");
    target.llHomeAssistant = Utils.castView(view, R.id.ll_home_assistant, "field 'llHomeAssistant'", LinearLayout.class);
    assistantView = view;
    // The debouncing listener ignores rapid repeat clicks, and it passes the clicked view so the
    // shared handler can tell the three rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_message, "field 'llHomeMessage' and method 'onViewClicked'");
    target.llHomeMessage = Utils.castView(view, R.id.ll_home_message, "field 'llHomeMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_service, "field 'llHomeService' and method 'onViewClicked'");
    target.llHomeService = Utils.castView(view, R.id.ll_home_service, "field 'llHomeService'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored in fields, with no listener, and each is cast to the declared
    // type.
    target.flMineTop = Utils.findRequiredViewAsType(source, R.id.fl_mine_top, "field 'flMineTop'", FrameLayout.class);
    target.tvNumServiceHelp = Utils.findRequiredViewAsType(source, R.id.tv_num_serviceHelp, "field 'tvNumServiceHelp'", TextView.class);
    target.tvNumMessage = Utils.findRequiredViewAsType(source, R.id.tv_num_message, "field 'tvNumMessage'", TextView.class);
    target.tvNumCustomer = Utils.findRequiredViewAsType(source, R.id.tv_num_customer, "field 'tvNumCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second call finds null
    // and throws.
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeAssistant = null;
    target.llHomeMessage = null;
    target.llHomeService = null;
    target.flMineTop = null;
    target.tvNumServiceHelp = null;
    target.tvNumMessage = null;
    target.tvNumCustomer = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment.
    assistantView.setOnClickListener(null);
    assistantView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
