/*
 * Binds each dictionary choice to item_interest, showing its name and using its check flag for
 * both the selected state and the text colour.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;

/**
 * 兴趣/身份选择项，选中项高亮
 */
public class InterestItemAdapter extends BaseQuickAdapter<DictCategoryCodeResult.CRMCUSTOMERGRADEBean, BaseViewHolder> {

    private Context context;

    public InterestItemAdapter(Context context) {
        super(R.layout.item_interest);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictCategoryCodeResult.CRMCUSTOMERGRADEBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Selected state and colour are reset on every bind, so recycled rows never keep another
        // item's highlight; a changed flag shows only once the row is bound again.
        tvName.setSelected(item.isCheck());
        tvName.setTextColor(item.isCheck() ? Color.parseColor("#FF0036") : Color.parseColor("#333333"));
    }
}
