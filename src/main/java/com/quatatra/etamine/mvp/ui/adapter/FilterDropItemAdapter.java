/*
 * Binds each search term of a filter group to one cell of item_filter_drop_child_new, writing the
 * term's name and reflecting its selected flag.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;

/**
 * One cell of a filter group's term grid in the filter panel; selected terms are highlighted.
 */
public class FilterDropItemAdapter extends BaseQuickAdapter<FilterDropItemBean.SearchTermsBean, BaseViewHolder> {

    private Context context;

    public FilterDropItemAdapter(Context context) {
        super(R.layout.item_filter_drop_child_new);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterDropItemBean.SearchTermsBean bean) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(bean.getName());
        // The view's selected state and the text colour both follow isSelected and are set on
        // every bind, so a recycled cell never keeps the previous term's highlight.
        tv_name.setSelected(bean.isSelected());
        tv_name.setTextColor(bean.isSelected() ? Color.parseColor("#FF0036") : Color.parseColor("#181719"));
    }
}
