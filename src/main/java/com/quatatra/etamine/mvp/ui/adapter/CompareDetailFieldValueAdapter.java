/*
 * Builds each product column by clearing the ll_values container and inflating one
 * item_compare_detail_field row per value, writing the value into that row's tv_field_name. Rows
 * are added in the order of the item's value list, so value i lands in row i of its column.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;

/**
 * One column per compared product. Each value row uses the field-name row layout, so the values
 * line up with the names in the left column.
 */
public class CompareDetailFieldValueAdapter extends BaseQuickAdapter<CompareProductResultBean.Item, BaseViewHolder> {

    private Context context;

    public CompareDetailFieldValueAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareProductResultBean.Item item) {
        LinearLayout valuesLl = helper.getView(R.id.ll_values);
        // A recycled holder still holds the rows of the product it showed before; removing them
        // first stops rows piling up or old values remaining.
        valuesLl.removeAllViews();
        // With a null value list the column stays empty after the clear above.
        if (item.getValues() == null) {
            return;
        }
        for (String value : item.getValues()) {
            // Inflating with the container as parent but attachToRoot false applies the
            // container's layout params, and addView below attaches the row.
            View row = LayoutInflater.from(context).inflate(R.layout.item_compare_detail_field, valuesLl, false);
            ((TextView) row.findViewById(R.id.tv_field_name)).setText(StringUtils.null2Length0(value));
            valuesLl.addView(row);
        }
    }
}
