/*
 * Binds each string of the list to one row, writing it into tv_field_name of the layout passed to
 * the constructor.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;

/**
 * Left column of the compare table: one spec field name per row.
 */
public class CompareDetailFieldNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public CompareDetailFieldNameAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null field name becomes an empty string through null2Length0, so the row still binds
        // and shows blank text.
        helper.setText(R.id.tv_field_name, StringUtils.null2Length0(item));
    }
}
