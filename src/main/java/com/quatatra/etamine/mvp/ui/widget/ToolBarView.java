/*
 * Provides a reusable title bar. init inflates the view_toolbar layout into this ConstraintLayout,
 * finds its back, title, right and scan children, and applies the XML attributes for style, title,
 * back text and back-icon visibility. Callers then fill the right and scan slots with
 * setRightEvent or setScanEvent, or reach the TextViews through the getters. Taps on the back area
 * come to this view's onClick, which passes them to the optional OnBackClickListener so each
 * screen decides what back does.
 */
package com.quatatra.etamine.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.quatatra.etamine.R;

public class ToolBarView extends ConstraintLayout implements View.OnClickListener {
    private TextView tvBack, tvTitle, tvRight, tvScan;
    private ImageView ivBack;
    private View backView;
    /**
     * These hold the XML or setter values, but the visible text lives in tvTitle and tvBack.
     */
    private String title, backText;
    /**
     * Applied only to ivBack in init, so the back click area stays active whatever this holds.
     */
    private int visibility = VISIBLE;
    private int style; //样式 默认深色 1表示浅色
    private Context mContext;
    private ConstraintLayout cl;

    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    /**
     * Behaves like setTitle(String) but also makes the title bold, keeping the current typeface
     * family.
     */
    public void setTitle(String title, String color) {
        this.title = title;
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvTitle.setText(title);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvScan() {
        return tvScan;
    }

    public TextView getTitle() {
        return tvTitle;
    }

    /**
     * Every constructor ends in init, so the child fields exist before any setter runs. With a
     * null AttributeSet the defaults apply: dark style, the layout's own text and a visible back
     * icon.
     */
    public ToolBarView(Context context) {
        super(context);
        init(context, null);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Makes the right slot visible before filling it. A later call replaces both the text and the
     * listener.
     */
    public void setRightEvent(String text, OnClickListener onClickListener) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        tvRight.setOnClickListener(onClickListener);
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value. It overrides
     * the light-style color set in init.
     */
    public void setRightEvent(String text, int color, OnClickListener onClickListener) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
        tvRight.setTextColor(ContextCompat.getColor(mContext, color));
        tvRight.setOnClickListener(onClickListener);
    }

    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * its minimum size first. The icon sits to the left of any text.
     */
    public void setRightEvent(int drawable, OnClickListener onClickListener) {
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable1 = ContextCompat.getDrawable(mContext, drawable);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvRight.setCompoundDrawables(drawable1, null, null, null);
        tvRight.setOnClickListener(onClickListener);
    }

    public void setScanEvent(int drawable, OnClickListener onClickListener) {
        tvScan.setVisibility(View.VISIBLE);
        Drawable drawable1 = ContextCompat.getDrawable(mContext, drawable);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tvScan.setCompoundDrawables(drawable1, null, null, null);
        tvScan.setOnClickListener(onClickListener);
    }

    public void setScanEvent(String text, int color, OnClickListener onClickListener) {
        tvScan.setVisibility(View.VISIBLE);
        tvScan.setText(text);
        tvScan.setTextColor(ContextCompat.getColor(mContext, color));

        tvScan.setOnClickListener(onClickListener);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the returned view is this ToolBarView, so the lookups below
        // search the inflated children.
        View view = layoutInflater.inflate(R.layout.view_toolbar, this, true);
        tvBack = (TextView) view.findViewById(R.id.tvBack);
        ivBack = (ImageView) view.findViewById(R.id.ivBack);
        backView = view.findViewById(R.id.viewBack);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        tvScan = (TextView) view.findViewById(R.id.tv_scan);
        cl = (ConstraintLayout) view.findViewById(R.id.cb_toolbar);

        // Indices 0 to 3 are positions in the R.styleable.ToolBarView array, so they follow that
        // array's attribute order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToolBarView);
        if (ta != null) {
            style = ta.getInt(2, 0);
            title = ta.getString(3);
            backText = ta.getString(0);
            visibility = ta.getInt(1, VISIBLE);
            ta.recycle();
        }

        // Only style 1 changes the colors; any other value keeps the layout's own.
        if (1 == style) {//浅色模式
            cl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            ivBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_black));
            tvBack.setTextColor(ContextCompat.getColor(context, R.color.black87));
            tvRight.setTextColor(ContextCompat.getColor(context, R.color.black87));
            tvScan.setTextColor(ContextCompat.getColor(context, R.color.black87));
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black87));
        }
        // A missing or empty attribute leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(backText)) {
            tvBack.setText(backText);
        }
        ivBack.setVisibility(visibility);
        // Back taps are caught on backView rather than ivBack, so the area stays tappable when the
        // icon is hidden.
        backView.setOnClickListener(this);
    }

    public void setBackImageResource(@DrawableRes int id) {
        ivBack.setImageResource(id);
    }

    /**
     * This does nothing while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (onBackClickListener != null) {
            onBackClickListener.onBackClick();
        }
    }

    private OnBackClickListener onBackClickListener;

    public interface OnBackClickListener {
        void onBackClick();
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }
}
