/*
 * Binds each AverageResult row of the list, writing only the item's date into tv_date.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.AverageResult;

/**
 * Horizontal list of market average prices.
 */
public class AverageAdapter extends BaseQuickAdapter<AverageResult, BaseViewHolder> {

    private Context context;

    public AverageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AverageResult item) {
        // StringUtils.null2Length0 turns a null date into an empty string, so setText always
        // receives a non-null string and the row binds with blank text.
        helper.setText(R.id.tv_date, StringUtils.null2Length0(item.getDate()));
    }
}
