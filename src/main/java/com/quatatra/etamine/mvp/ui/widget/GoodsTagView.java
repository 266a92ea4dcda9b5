/*
 * A compound view that inflates item_tag_text into itself and exposes the tag text and the divider
 * through two setters.
 */
package com.quatatra.etamine.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatatra.etamine.R;

public class GoodsTagView extends ConstraintLayout {
    private TextView mTvTag;
    private View mDivider;

    public GoodsTagView(Context context) {
        super(context);
        initView();
    }

    public GoodsTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so the child views exist before setText or hideDivider can run;
     * the null checks matter only if the layout lacks those ids.
     */
    private void initView(){
        inflate(getContext(), R.layout.item_tag_text, this);
        mTvTag = findViewById(R.id.tv_tag_name);
        mDivider = findViewById(R.id.view_tag_divider);
    }

    public void setText(String text){
        if (mTvTag != null)
            mTvTag.setText(text);
    }

    public void hideDivider(){
        if (mDivider != null)
            mDivider.setVisibility(GONE);
    }
}
