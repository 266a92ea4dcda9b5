/*
 * Handles Umeng push messages. Both notification and custom messages go through loginOut, which
 * shows a one-button notice on the top activity when extra signId is 3001 and the app is in the
 * foreground. Custom messages also switch LibAppConfig.IS_DEBUG from the is_debug extra.
 * Notification messages are then handed to the superclass for its default handling.
 */
package com.quatatra.etamine.upush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quatatra.etamine.R;
import com.quatatra.frame.constants.LibAppConfig;
import com.quatatra.frame.dialog.DialogFactory;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * Umengpush推送msg处理
 */
public class UMessageHandler extends UmengMessageHandler {


  @Override
  public void dealWithNotificationMessage(Context context, UMessage msg) {
    LogUtils.i("custom====" + msg.custom);
    LogUtils.i("extra====" + msg.extra);
    // Runs before the superclass call, so the sign-in check happens even when the default
    // notification handling follows.
    loginOut(msg);
    super.dealWithNotificationMessage(context, msg);
  }

  @Override
  public void dealWithCustomMessage(final Context context, final UMessage msg) {
    LogUtils.i(this, "dealWithCustomMessage====" + msg.custom);
    loginOut(msg);

    /*推送下发 is_debug：0 关闭调试，1 开启调试*/
    if (msg != null && msg.extra != null) {
      String is_debug = msg.extra.get("is_debug");
      if ("0".equals(is_debug)) {
        LibAppConfig.IS_DEBUG = false;
      } else if ("1".equals(is_debug)) {
        LibAppConfig.IS_DEBUG = true;
      }
    }

  }

  private void loginOut(UMessage msg) {
    try {
      // A missing or non-numeric signId, or a null extra map, throws inside the try and is only
      // logged.
      if (3001 == Integer.valueOf(msg.extra.get("signId"))) {
        // 应用是否在前台
        if (AppUtils.isAppForeground()) {
          // Posting to the handler moves the dialog onto the handler's looper thread instead of
          // showing it from the push callback.
          handler.sendEmptyMessage(1);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e(e.getMessage());
    }

  }

  @SuppressLint("HandlerLeak")
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        showLoginOutDialog(ActivityUtils.getTopActivity());
      }
    }
  };

  private void showLoginOutDialog(Activity item) {
    DialogFactory.showDialog1Btn(item, item.getString(R.string.lib_warm_prompt), item.getString(R.string.lib_login_into_another_device), item.getString(R.string.lib_i_know_the), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Bundle b = new Bundle();
      }
    });
  }

}
