/*
 * Binds each shortcut bean to item_home_menu with its name and icon resource, and marks the whole
 * item view selected when the bean is.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.MoreFunctionPopBean;

/**
 * Grid of shortcuts in the "more" popup: icon and name, the chosen one shown selected.
 */
public class MoreFunctionPopAdapter extends BaseQuickAdapter<MoreFunctionPopBean, BaseViewHolder> {

    public MoreFunctionPopAdapter(Context context) {
        super(R.layout.item_home_menu);
        // Sets the base class's mContext field directly instead of keeping a separate copy.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreFunctionPopBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_icon, item.getImageResource());
        // Selection goes on itemView so the whole row's state drawables react, and it is reset on
        // each bind.
        helper.itemView.setSelected(item.isSelected());
    }
}
