/*
 * Binds each reason string as the text of a row built from the layout given to the constructor.
 */
package com.quatatra.etamine.im.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;

/**
 * Lists the complaint reasons, one per row.
 */
public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    /**
     * The layout passed as layoutResId must contain a view with id tv_title for convert to set.
     */
    public ReportAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
    }
}
