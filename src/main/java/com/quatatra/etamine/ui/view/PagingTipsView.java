/*
 * A horizontal page indicator made of dot image views. setDotsNum adds or removes children until
 * their count matches the requested number, and initDotView builds each new dot. Each dot shows
 * one drawable when selected and the other when not, swapping inside its own setSelected.
 * setCurPos deselects the dot at the stored position and then selects the new one, so dots must
 * exist before a position can be selected.
 */
package com.quatatra.etamine.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quatatra.etamine.R;

public class PagingTipsView extends LinearLayout {

    private int dotResOut;
    private int dotResOver;
    private int dotW, dotH, dotMargin;
    private int mDotsNum;
    private int mCurPos;

    public PagingTipsView(Context context) {
        this(context, null);
    }

    public PagingTipsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagingTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
        // Attributes are read by styleable index; any that are missing fall back to 0, and a
        // drawable id of 0 means no image is set.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PagingTipsView);
        if (ta != null) {
            dotResOut = ta.getResourceId(2, 0);
            dotResOver = ta.getResourceId(3, 0);
            dotW = ta.getLayoutDimension(4, 0);
            dotH = ta.getLayoutDimension(0, 0);
            dotMargin = ta.getDimensionPixelSize(1, 0);
            ta.recycle();
        }
    }

    public void setDotResOut(int drawableId) {
        this.dotResOut = drawableId;
    }

    public void setDotsNum(int n) {
        this.mDotsNum = n;
        updateChildViews();
    }

    private void updateChildViews() {
        int childNum = getChildCount();
        // For example, 5 children and n = 3 gives removeViews(3, 2), dropping indices 3 and 4; n =
        // 0 removes every dot, while growing only appends fresh dots after the existing ones.
        if (childNum != mDotsNum) {
            if (childNum > mDotsNum) { // 多了 移除多余的
                this.removeViews(mDotsNum, childNum - mDotsNum);
            } else {
                for (int i = childNum; i < mDotsNum; i++) {
                    this.addView(initDotView());
                }
            }
        }
    }

    protected View initDotView() {
        // The override reads the outer fields at call time, so a later setDotResOut applies to
        // existing dots the next time they are deselected.
        AppCompatImageView v = new AppCompatImageView(getContext()) {
            @Override
            public void setSelected(boolean selected) {
                if (selected) {
                    if (dotResOver != 0) {
                        setImageResource(dotResOver);
                    }
                } else {
                    if (dotResOut != 0) {
                        setImageResource(dotResOut);
                    }
                }
                super.setSelected(selected);
            }
        };
        if (dotResOut != 0) {
            v.setImageResource(dotResOut);
        }
        LayoutParams params = new LayoutParams(dotW, dotH);
        // Only the left margin is set, so the first dot is offset too.
        params.leftMargin = dotMargin;
        v.setLayoutParams(params);
        return v;
    }

    public void setCurPos(int pos) {
        // If pos has no child, the old dot is still deselected but mCurPos keeps its previous
        // value.
        cancelSelect(mCurPos);
        View curView = getChildAt(pos);
        if (curView != null) {
            curView.setSelected(true);
            mCurPos = pos;
        }
    }

    private void cancelSelect(int pos) {
        View childAt = getChildAt(pos);
        if (childAt != null) {
            childAt.setSelected(false);
        }
    }
}
