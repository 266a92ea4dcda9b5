/*
 * Binds first-level categories to rows and draws the single row whose data index equals selectPos
 * in the selected style (selected state, highlight text color, white background); every other row
 * gets the plain colors. The caller moves the highlight with setSelectPos.
 */
package com.quatatra.etamine.ui.widget.categorylist.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CategoryListBean;

import java.util.List;

/**
 * Left list of first-level categories; the row at selectPos is drawn as selected.
 */
public class CategoryTypeAdapter extends BaseQuickAdapter<CategoryListBean, BaseViewHolder> {

    /**
     * Index into the data list, not the adapter position; 0 means the first category starts
     * highlighted.
     */
    private int selectPos = 0;

    public CategoryTypeAdapter(List<CategoryListBean> data) {
        super(R.layout.item_category_type, data);
    }

    /**
     * Only stores the index; rows are not redrawn until the caller notifies the adapter of a
     * change.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryListBean item) {
        TextView nameTv = helper.getView(R.id.tv_name);
        nameTv.setText(item.getClassifyName());
        // The adapter position counts header views, so the header count is subtracted to get the
        // data index. With one header, a row at adapter position 3 is data index 2.
        boolean selected = helper.getAdapterPosition() - getHeaderLayoutCount() == selectPos;
        nameTv.setSelected(selected);
        nameTv.setTextColor(selected ? Color.parseColor("#FF002D") : Color.parseColor("#333333"));
        helper.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F6F8"));
    }
}
