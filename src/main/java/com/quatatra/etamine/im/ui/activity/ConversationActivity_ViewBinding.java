/*
 * Binds ConversationActivity's view fields to views found under a root view, and routes clicks on
 * the service-goods row, the phone row and the order text to the activity's onViewClicked. The
 * constructor looks up each view by id and fails if one is missing or has the wrong type. The
 * three clickable views are also kept here so that unbind can detach their listeners. unbind may
 * run only once, and afterwards the activity's bound view fields are null.
 */
package com.quatatra.etamine.im.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.ui.view.RateRoundImageView;
import com.quatatra.frame.view.flowlayout.FlowLayout;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View viewServiceGoods;

  private View viewConversationPhone;

  private View viewConversationOrder;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this binding is created.
   */
  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBarView.class
            );
    // findRequiredView throws when the id is absent; the description string names the field and
    // method so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.ll_service_goods, "field 'llServiceGoods' and method 'onViewClicked'");
    target.llServiceGoods = Utils.castView(view, R.id.ll_service_goods, "field 'llServiceGoods'", LinearLayout.class);
    // Kept here so unbind can remove this listener after the activity's field has been nulled.
    viewServiceGoods = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked has to tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.item1Img = Utils.findRequiredViewAsType(source, R.id.item1_img, "field 'item1Img'", RateRoundImageView.class)
        ;
    target.item1Title = Utils.findRequiredViewAsType(source, R.id.item1_title, "field 'item1Title'", TextView.class)
        ;
    target.tvDescript1 = Utils.findRequiredViewAsType(source, R.id.tv_descript1, "field 'tvDescript1'", TextView.class)
        ;
    target.tvDescript2 = Utils.findRequiredViewAsType(source, R.id.tv_descript2, "field 'tvDescript2'", TextView.class)
        ;
    target.tvDescript3 = Utils.findRequiredViewAsType(source, R.id.tv_descript3, "field 'tvDescript3'", TextView.class)
        ;
    target.tvDescript4 = Utils.findRequiredViewAsType(source, R.id.tv_descript4, "field 'tvDescript4'", TextView.class)
        ;
    target.reduceActivity = Utils.findRequiredViewAsType(source, R.id.reduce_activity, "field 'reduceActivity'", FlowLayout.class)
        ;
    view = Utils.findRequiredView(source, R.id.ll_conversation_phone, "field 'llConversationPhone' and method 'onViewClicked'");
    target.llConversationPhone = Utils.castView(view, R.id.ll_conversation_phone, "field 'llConversationPhone'", LinearLayout.class);
    viewConversationPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conversation_order, "field 'tvConversationOrder' and method 'onViewClicked'");
    target.tvConversationOrder = Utils.castView(view, R.id.tv_conversation_order, "field 'tvConversationOrder'", TextView.class);
    viewConversationOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These image views are bound only as fields, with no click handling.
    target.goodsTop = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_top, "field 'goodsTop'", ImageView.class)
        ;
    target.goodsNew = Utils.findRequiredViewAsType(source, R.id.iv_goods_newGoods, "field 'goodsNew'", ImageView.class)
        ;
    target.goodsHot = Utils.findRequiredViewAsType(source, R.id.iv_goods_hotSale, "field 'goodsHot'", ImageView.class)
        ;
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds a reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.llServiceGoods = null;
    target.item1Img = null;
    target.item1Title = null;
    target.tvDescript1 = null;
    target.tvDescript2 = null;
    target.tvDescript3 = null;
    target.tvDescript4 = null;
    target.reduceActivity = null;
    target.llConversationPhone = null;
    target.tvConversationOrder = null;
    target.goodsTop = null;
    target.goodsNew = null;
    target.goodsHot = null;
    target.ivTag = null;

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // just above.
    viewServiceGoods.setOnClickListener(null);
    viewServiceGoods = null;
    viewConversationPhone.setOnClickListener(null);
    viewConversationPhone = null;
    viewConversationOrder.setOnClickListener(null);
    viewConversationOrder = null;
  }
}
