package com.quatatra.frame.widget.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quatatra.frame.view.flowlayout.FlowLayout;

/**
 * FlowLayout filled from a TagAdapter. With intercept set, touches go to the layout itself (so a
 * list row stays clickable) instead of the chips.
 */
public class CustomTagFlowLayout extends FlowLayout {

    private boolean intercept;
    private TagAdapter<?> mTagAdapter;

    public CustomTagFlowLayout(Context context) {
        super(context);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * Shows one view per adapter item and follows later addAllTags calls on the adapter.
     */
    public void setTagAdapter(TagAdapter<?> adapter) {
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this::changeAdapter);
        }
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View view = mTagAdapter.getView(i, null, this);
            addView(view, generateDefaultLayoutParams());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (intercept) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}
