/*
 * Builds a waiting dialog from a plain Dialog using the R.style.dialog theme. Its content is a
 * vertical, centred LinearLayout holding a spinning ProgressBar and, if a description is given, a
 * white text label below it. The other methods pass straight through to mDialog for showing,
 * dismissing and outside-touch cancelling.
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.R;

/**
 * @Descroption: 全屏等待加载框
 */
public class LoadProgressDialog {

    public Dialog mDialog;

    public LoadProgressDialog(Context context, String desc) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(layout);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The label is added only for a non-null, non-empty desc, so null or "" gives a spinner
        // with no text.
        if(!TextUtils.isEmpty(desc)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(context);
            textView.setText(desc);
            textView.setTextColor(context.getResources().getColor(android.R.color.white));
            layout.addView(textView, layoutParams);
        }

        // By default a tap outside the dialog does not close it. Callers can turn that back on
        // with setCanceledOnTouchOutside(true).
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        mDialog.show();
    }

    public void setCanceledOnTouchOutside(boolean bool) {
        mDialog.setCanceledOnTouchOutside(bool);
    }

    public void dismiss() {
        // Checking isShowing first makes dismiss a no-op on a dialog that is already hidden.
        if(mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // mDialog is a public field and can be reassigned, so this returns false rather than
        // failing when it has been set to null.
        return mDialog != null && mDialog.isShowing();
    }
}
