// Stand-in for the unserved Curtain library: a full-screen guide layer with see-through holes over chosen views and a guide layout on top.
package com.qw.curtain.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class Curtain {

    private final Context context;
    private final Map<View, Float> hollows = new LinkedHashMap<>();
    private int topLayoutId;
    private int backgroundColor = 0xAA000000;
    private boolean cancelBackPressed = true;
    private Dialog dialog;
    private View topView;

    public Curtain(Activity activity) {
        this.context = activity;
    }

    public Curtain with(View which) {
        hollows.put(which, 0f);
        return this;
    }

    public Curtain withRoundShape(View which, float radius) {
        hollows.put(which, radius);
        return this;
    }

    public Curtain setTopView(int layoutId) {
        this.topLayoutId = layoutId;
        return this;
    }

    public Curtain setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public Curtain setCancelBackPressed(boolean cancelBackPressed) {
        this.cancelBackPressed = cancelBackPressed;
        return this;
    }

    public void show() {
        show(null);
    }

    void show(android.content.DialogInterface.OnDismissListener onDismiss) {
        FrameLayout root = new FrameLayout(context);
        root.addView(new GuideView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (topLayoutId != 0) {
            topView = LayoutInflater.from(context).inflate(topLayoutId, root, false);
            root.addView(topView);
        }
        // This stub shows the guide layer in a plain translucent Dialog, whereas the Curtain
        // library hosts it in a DialogFragment.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.setCancelable(cancelBackPressed);
        dialog.setOnDismissListener(onDismiss);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }

    View findViewInTopView(int id) {
        return topView == null ? null : topView.findViewById(id);
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private class GuideView extends View {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(backgroundColor);
            int[] self = new int[2];
            getLocationOnScreen(self);
            int[] loc = new int[2];
            for (Map.Entry<View, Float> e : hollows.entrySet()) {
                View v = e.getKey();
                v.getLocationOnScreen(loc);
                RectF rect = new RectF(loc[0] - self[0], loc[1] - self[1], loc[0] - self[0] + v.getWidth(), loc[1] - self[1] + v.getHeight());
                canvas.drawRoundRect(rect, e.getValue(), e.getValue(), clearPaint);
            }
        }
    }
}
