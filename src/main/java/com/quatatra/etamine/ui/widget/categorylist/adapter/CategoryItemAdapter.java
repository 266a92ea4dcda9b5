/*
 * Binds each second-level category to a row showing its name, and makes a tap on that row start
 * GoodsListActivity with the category's id and name as the "id" and "name" extras.
 */
package com.quatatra.etamine.ui.widget.categorylist.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;

import java.util.List;

/**
 * Right list of second-level categories; a tap opens the goods list of that category.
 */
public class CategoryItemAdapter extends BaseQuickAdapter<CategoryListBean.CategoryListItemBean, BaseViewHolder> {

    /**
     * The row layout is fixed to item_category_item, and the list passed in becomes the adapter's
     * data.
     */
    public CategoryItemAdapter(List<CategoryListBean.CategoryListItemBean> data) {
        super(R.layout.item_category_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean.CategoryListItemBean item) {
        helper.setText(R.id.tv_name, item.getClassifyName());
        // The listener is set again on every bind, so a recycled row always opens the category it
        // currently shows, not the one it showed before.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodsListActivity.class);
            intent.putExtra("id", item.getClassifyId());
            intent.putExtra("name", item.getClassifyName());
            mContext.startActivity(intent);
        });
    }
}
