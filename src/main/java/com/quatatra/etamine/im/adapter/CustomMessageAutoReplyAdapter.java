/*
 * Binds each QuestionBean's title into a row built from the layout given to the constructor.
 */
package com.quatatra.etamine.im.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CustomMessageBean;

/**
 * Lists the questions of an auto-reply message, one title per row.
 */
public class CustomMessageAutoReplyAdapter extends BaseQuickAdapter<CustomMessageBean.QuestionBean, BaseViewHolder> {

    private Context context;

    /**
     * The layout passed as layoutResId must contain a TextView with id tv_customize_message, which
     * convert fills for every row.
     */
    public CustomMessageAutoReplyAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMessageBean.QuestionBean item) {
        helper.setText(R.id.tv_customize_message, item.getTitle());
    }
}
