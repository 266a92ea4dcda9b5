/*
 * Binds the views of a fragment's layout to fields of a MineFragment and sends clicks on many of
 * them to that fragment's single onViewClicked method, then undoes all of it on demand. The
 * constructor looks up each view by id under the given root view and stores it in the matching
 * fragment field. For clickable views it also keeps a private reference and attaches a debouncing
 * click listener. unbind reverses this: it clears the fragment fields, detaches each listener and
 * drops the private references. The constructor must run with a fully inflated layout before
 * unbind, and unbind may run only once per instance.
 */
package com.quatatra.etamine.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;

/**
 * Implements Unbinder so whoever holds this object can release every binding through the
 * interface's single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set in the constructor and reset to null by unbind,
   * which treats that null as its already-unbound marker.
   */
  private MineFragment target;

  /**
   * Each View field from here down holds one view that received a click listener, so unbind can
   * remove that listener later. Views bound only for display have no entry here; only their
   * fragment field is cleared.
   */
  private View view7f09056a;

  private View view7f090224;

  private View view7f09026d;

  private View view7f090220;

  private View view7f090555;

  private View view7f090553;

  private View view7f090556;

  private View view7f090554;

  private View view7f090552;

  private View view7f09019c;

  private View view7f09050c;

  private View view7f090510;

  private View view7f090507;

  private View view7f09050e;

  private View view7f090504;

  private View view7f09050b;

  private View view7f090509;

  private View view7f09050f;

  private View view7f09050a;

  private View view7f090222;

  private View view7f09021f;

  /**
   * Must run on the main thread, as UiThread marks, because it reads views and sets listeners.
   * Source is the root of the inflated layout. Each id looked up must exist under it with a
   * compatible type, or the lookup throws and binding stops midway, leaving the earlier fields
   * set.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each view is fetched untyped first, so the
    // same object can be cast into the fragment field and also kept as a plain View for later
    // listener removal.
    View view;
    // Display-only bindings look up and cast in one step. The quoted description is used only in
    // the error message when the id is missing or the view has another type.
    target.meIcon = Utils.findRequiredViewAsType(source, R.id.me_icon, "field 'meIcon'", RoundedImageView.class);
    target.meName = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'meName'", TextView.class);
    // The description names both the field and the click method, so a failure message points to
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_mine_goEnterprise, "field 'tvEnterPrise' and method 'onViewClicked'");
    target.tvEnterPrise = Utils.castView(view, R.id.tv_mine_goEnterprise, "field 'tvEnterPrise'", TextView.class);
    // Kept here instead of being read back from the fragment later, because unbind clears the
    // fragment fields before it detaches listeners.
    view7f09056a = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicking, so a fast double tap does not run the handler twice. The flag is shared
    // by all such listeners, so a tap here also blocks an immediate tap on any other debounced
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here shares this one handler and passes the clicked view, so the
        // fragment must tell them apart from that argument. A new clickable view needs handling
        // there too. The anonymous class captures the constructor's target parameter, not
        // this.target, so it keeps reaching the fragment after unbind nulls the field. Only
        // removing the listener breaks that link.
        target.onViewClicked(v);
      }
    });
    // Cover and wallet images are display-only. They get no listener, so unbind only clears their
    // fragment fields.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.meExitApp = Utils.findRequiredViewAsType(source, R.id.me_exitApp, "field 'meExitApp'", LinearLayout.class);
    target.mMinePrice = Utils.findRequiredViewAsType(source, R.id.ll_mine_price, "field 'mMinePrice'", LinearLayout.class);
    // The type passed to castView must match the layout. This row is a LinearLayout, so if the
    // layout switches it to another container class, castView throws at bind time.
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    view7f090224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_systemSetting, "field 'meSystemSetting' and method 'onViewClicked'");
    target.meSystemSetting = Utils.castView(view, R.id.me_systemSetting, "field 'meSystemSetting'", ImageView.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineIntegral = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral, "field 'tvMineIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_msg, "field 'llMineMsg' and method 'onViewClicked'");
    target.llMineMsg = Utils.castView(view, R.id.ll_mine_msg, "field 'llMineMsg'", LinearLayout.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Top container bound for display only, between the message row and the order-status icons.
    target.flMineTop = Utils.findRequiredViewAsType(source, R.id.fl_mine_top, "field 'flMineTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_payment, "field 'tvIconPayment' and method 'onViewClicked'");
    target.tvIconPayment = Utils.castView(view, R.id.tv_icon_payment, "field 'tvIconPayment'", TextView.class);
    view7f090555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_deliver, "field 'tvIconDeliver' and method 'onViewClicked'");
    target.tvIconDeliver = Utils.castView(view, R.id.tv_icon_deliver, "field 'tvIconDeliver'", TextView.class);
    view7f090553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_tack_deliver, "field 'tvIconTackDeliver' and method 'onViewClicked'");
    target.tvIconTackDeliver = Utils.castView(view, R.id.tv_icon_tack_deliver, "field 'tvIconTackDeliver'", TextView.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_evaluate, "field 'tvIconEvaluate' and method 'onViewClicked'");
    target.tvIconEvaluate = Utils.castView(view, R.id.tv_icon_evaluate, "field 'tvIconEvaluate'", TextView.class);
    view7f090554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_icon_after, "field 'tvIconAfter' and method 'onViewClicked'");
    target.tvIconAfter = Utils.castView(view, R.id.tv_icon_after, "field 'tvIconAfter'", TextView.class);
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_money, "field 'ivEyeMoney' and method 'onViewClicked'");
    target.ivEyeMoney = Utils.castView(view, R.id.iv_eye_money, "field 'ivEyeMoney'", ImageView.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through tvNumAfter, every binding is display-only: status tag, register names and
    // the per-status count texts.
    target.ivStatusTag = Utils.findRequiredViewAsType(source, R.id.iv_mine_statusTag, "field 'ivStatusTag'", ImageView.class);
    target.tvMineRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_mine_register_Name, "field 'tvMineRegisterName'", TextView.class);
    target.tvMineRegisterName1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_register_Name1, "field 'tvMineRegisterName1'", TextView.class);
    target.tvNumPayment = Utils.findRequiredViewAsType(source, R.id.tv_num_payment, "field 'tvNumPayment'", TextView.class);
    target.tvNumDeliver = Utils.findRequiredViewAsType(source, R.id.tv_num_deliver, "field 'tvNumDeliver'", TextView.class);
    target.tvNumTackDeliver = Utils.findRequiredViewAsType(source, R.id.tv_num_tack_deliver, "field 'tvNumTackDeliver'", TextView.class);
    target.tvNumEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_num_evaluate, "field 'tvNumEvaluate'", TextView.class);
    target.tvNumAfter = Utils.findRequiredViewAsType(source, R.id.tv_num_after, "field 'tvNumAfter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_issue, "field 'tvBtnIssue' and method 'onViewClicked'");
    target.tvBtnIssue = Utils.castView(view, R.id.tv_btn_issue, "field 'tvBtnIssue'", TextView.class);
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_track, "field 'tvBtnTrack' and method 'onViewClicked'");
    target.tvBtnTrack = Utils.castView(view, R.id.tv_btn_track, "field 'tvBtnTrack'", TextView.class);
    view7f090510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_content, "field 'tvBtnContent' and method 'onViewClicked'");
    target.tvBtnContent = Utils.castView(view, R.id.tv_btn_content, "field 'tvBtnContent'", TextView.class);
    view7f090507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_shopping_car, "field 'tvShoppingCar' and method 'onViewClicked'");
    target.tvShoppingCar = Utils.castView(view, R.id.tv_btn_shopping_car, "field 'tvShoppingCar'", TextView.class);
    view7f09050e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id tv_btn_address is stored in the field tvBtnDiscount. Code that reads
    // tvBtnDiscount, or matches the clicked view in onViewClicked, must go by tv_btn_address.
    view = Utils.findRequiredView(source, R.id.tv_btn_address, "field 'tvBtnDiscount' and method 'onViewClicked'");
    target.tvBtnDiscount = Utils.castView(view, R.id.tv_btn_address, "field 'tvBtnDiscount'", TextView.class);
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_integral, "field 'tvBtnIntegral' and method 'onViewClicked'");
    target.tvBtnIntegral = Utils.castView(view, R.id.tv_btn_integral, "field 'tvBtnIntegral'", TextView.class);
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_enterprise, "field 'tvBtnEnterprise' and method 'onViewClicked'");
    target.tvBtnEnterprise = Utils.castView(view, R.id.tv_btn_enterprise, "field 'tvBtnEnterprise'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_store, "field 'tvBtnStore' and method 'onViewClicked'");
    target.tvBtnStore = Utils.castView(view, R.id.tv_btn_store, "field 'tvBtnStore'", TextView.class);
    view7f09050f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_inquiry, "field 'tvBtnInquiry' and method 'onViewClicked'");
    target.tvBtnInquiry = Utils.castView(view, R.id.tv_btn_inquiry, "field 'tvBtnInquiry'", TextView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only text fields placed among the clickable rows. They are set once and never get a
    // listener.
    target.tvMineRegister = Utils.findRequiredViewAsType(source, R.id.tv_mine_register, "field 'tvMineRegister'", TextView.class);
    target.tvMineRegister1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_register1, "field 'tvMineRegister1'", TextView.class);
    // The last two clickable rows. Like the others, their View reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_mine_qianbao, "field 'llMineQianbao' and method 'onViewClicked'");
    target.llMineQianbao = Utils.castView(view, R.id.ll_mine_qianbao, "field 'llMineQianbao'", LinearLayout.class);
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_jinrong, "field 'llMineJinrong' and method 'onViewClicked'");
    target.llMineJinrong = Utils.castView(view, R.id.ll_mine_jinrong, "field 'llMineJinrong'", LinearLayout.class);
    view7f09021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final bindings are display-only. If the layout lacks either id, the constructor throws
    // after every listener above is already attached.
    target.tvMinePrice = Utils.findRequiredViewAsType(source, R.id.tv_mine_price, "field 'tvMinePrice'", TextView.class);
    target.tvMinePrice1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_price1, "field 'tvMinePrice1'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners set here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method can still reach
    // the fragment.
    MineFragment target = this.target;
    // The constructor sets target before anything else, so null here can only follow an earlier
    // unbind. A second call is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this binding no longer keeps the fragment reachable once
    // the method returns.
    this.target = null;

    // Nulls each fragment field the constructor set, so the fragment holds no views after its
    // layout is discarded. Fragment code that can run after unbind must check these fields for
    // null.
    target.meIcon = null;
    target.meName = null;
    target.tvEnterPrise = null;
    target.ivCover = null;
    target.ivWallet = null;
    target.meExitApp = null;
    target.mMinePrice = null;
    target.llMyOrder = null;
    target.meSystemSetting = null;
    target.tvMineIntegral = null;
    target.llMineMsg = null;
    target.flMineTop = null;
    target.tvIconPayment = null;
    target.tvIconDeliver = null;
    target.tvIconTackDeliver = null;
    target.tvIconEvaluate = null;
    target.tvIconAfter = null;
    target.ivEyeMoney = null;
    target.ivStatusTag = null;
    target.tvMineRegisterName = null;
    target.tvMineRegisterName1 = null;
    target.tvNumPayment = null;
    target.tvNumDeliver = null;
    target.tvNumTackDeliver = null;
    target.tvNumEvaluate = null;
    target.tvNumAfter = null;
    target.tvBtnIssue = null;
    target.tvBtnTrack = null;
    target.tvBtnContent = null;
    target.tvShoppingCar = null;
    target.tvBtnDiscount = null;
    target.tvBtnIntegral = null;
    target.tvBtnEnterprise = null;
    target.tvBtnStore = null;
    target.tvBtnInquiry = null;
    target.tvMineRegister = null;
    target.tvMineRegister1 = null;
    target.llMineQianbao = null;
    target.llMineJinrong = null;
    target.tvMinePrice = null;
    target.tvMinePrice1 = null;

    // Each listener is removed before its reference is dropped; nulling the field first would lose
    // the only handle to the view. Without the removal, the view keeps a listener that still holds
    // the fragment through the captured constructor argument.
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f090224.setOnClickListener(null);
    view7f090224 = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090555.setOnClickListener(null);
    view7f090555 = null;
    view7f090553.setOnClickListener(null);
    view7f090553 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f090507.setOnClickListener(null);
    view7f090507 = null;
    view7f09050e.setOnClickListener(null);
    view7f09050e = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    // Last pair. Any clickable view added to the constructor needs its own field and a matching
    // pair here, or its listener stays attached after unbind.
    view7f09021f.setOnClickListener(null);
    view7f09021f = null;
  }
}
