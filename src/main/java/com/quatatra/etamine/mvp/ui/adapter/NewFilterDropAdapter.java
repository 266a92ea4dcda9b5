/*
 * Renders filter options as a list of names, highlighting selected ones with a colour and a
 * trailing icon. The selection lives in each SearchTermsBean's isSelected flag, and the adapter
 * only reflects it. Callers change the flag and then notify the adapter to redraw.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;

public class NewFilterDropAdapter extends BaseQuickAdapter<FilterDropItemBean.SearchTermsBean, BaseViewHolder> {

    private Context context;


    public NewFilterDropAdapter(Context context) {
        super(R.layout.item_filter_drop_child_new);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, FilterDropItemBean.SearchTermsBean bean) {

        final TextView tv_name = helper.getView(R.id.tv_name);

        if (bean.isSelected()){
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_goods_select);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_name.setCompoundDrawables(null, null, drawable, null);
            tv_name.setTextColor(Color.parseColor("#FF0036"));
        }else {
            // Both branches set the icon and the colour because holders are reused; otherwise an
            // unselected row could keep an earlier row's highlight.
            tv_name.setCompoundDrawables(null, null, null, null);
            tv_name.setTextColor(Color.parseColor("#181719"));
        }

        helper.setText(R.id.tv_name,bean.getName());
    }

    /**
     * Empties the base data list and redraws the whole list.
     */
    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 无数据时配置空布局样式
     */
    public void setEmptyView(int resId, String tipStr) {
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tipStr);
        iv_empty.setImageResource(resId);
        this.setEmptyView(view);
    }

}
