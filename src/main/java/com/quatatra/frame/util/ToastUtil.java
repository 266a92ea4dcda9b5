/*
 * Shows toasts in three forms: debug-only short toasts prefixed with a fixed label, centered
 * toasts built from a custom text layout and shown through the ToastUtils default maker, and image
 * toasts that reuse one static Toast instance. Resource-id variants resolve their text through the
 * application context from Utils.getApp().
 */
package com.quatatra.frame.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quatatra.frame.R;
import com.quatatra.frame.constants.LibAppConfig;

public class ToastUtil {

    /**
     * Shown only when LibAppConfig.IS_DEBUG is set. The resource id is resolved to its text before
     * it is appended.
     */
    public static void showShortDebug(int strRes) {
        if (LibAppConfig.IS_DEBUG) {
            // The label "仅测试可见:" is prepended to the resolved text so these toasts stand apart
            // from normal ones.
            ToastUtils.showShort("仅测试可见:" + Utils.getApp().getString(strRes));
        }
    }

    public static void show2Txt(int strRes) {
        // Only negative ids are filtered here; any other id is resolved with getString.
        if (strRes < 0) {
            return;
        }

        String text = Utils.getApp().getString(strRes);

        show2Txt(text);
    }

    public static void show2Txt(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }

        //LayoutInflater是用来找res/layout/下的xml布局文件，并且实例化
        View toastRoot = LayoutInflater.from(Utils.getApp()).inflate(R.layout.lib_tosat_txt, null);

        TextView toastTv = (TextView) toastRoot.findViewById(R.id.tv_msg);
        toastTv.setText(text);
        // Gravity is set on the maker before show so the custom view appears centered.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().show(toastRoot);
    }

    public static void showShortDebug(String text) {
        if (LibAppConfig.IS_DEBUG) {
            ToastUtils.showShort("仅测试可见:" + text);
        }
    }

    /**
     * One Toast shared by both image toasts; each call replaces its view, duration and gravity
     * before showing it again.
     */
    private static Toast mToast;

    public static void show2ImgSuccess(int strRes) {
        //LayoutInflater是用来找res/layout/下的xml布局文件，并且实例化
        LayoutInflater inflater = LayoutInflater.from(Utils.getApp());
        View toastView = inflater.inflate(R.layout.lib_tosat_img_success, null);
        TextView toastTv = toastView.findViewById(R.id.tv_msg);
        // setText with an int treats it as a string resource id.
        toastTv.setText(strRes);

        if (mToast == null) {
            mToast = new Toast(Utils.getApp());
        }
        //Toast.LENGTH_LONG  Toast.LENGTH_SHORT 显示的时长
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(toastView);
        mToast.show();
    }

    public static void show3ImgSuccess(int imgRes, String text) {
        View toastView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.lib_tosat_img_success, null);
        TextView toastTv = toastView.findViewById(R.id.tv_msg);
        toastTv.setText(text);
        // Places imgRes above the text as the top compound drawable and clears the left, right and
        // bottom drawables.
        toastTv.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        if (mToast == null) {
            mToast = new Toast(Utils.getApp());
        }
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(toastView);
        mToast.show();
    }
}
