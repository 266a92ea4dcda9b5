/*
 * Renders each filter group as a title plus a three-column grid of selectable search terms. Every
 * bind builds a new FilterDropItemAdapter for the row's nested RecyclerView and fills it with the
 * group's terms, and tapping a term flips the selected flag on that term bean. Groups with more
 * than nine terms show a more/collapse toggle whose clicks go to this adapter's child-click
 * listener, and the group's expand flag decides the grid height.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;

public class FilterPannelDialogAdapter extends BaseQuickAdapter<FilterDropItemBean, BaseViewHolder> {

    public FilterPannelDialogAdapter(Context context) {
        super(R.layout.item_filter_panel);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FilterDropItemBean item) {
        helper.setText(R.id.tv_name, item.getSearchName());
        helper.addOnClickListener(R.id.tv_more);

        RecyclerView rvItem = helper.getView(R.id.rv_item);
        // The collapsed height is three rows of 55dp each, which fits nine terms in three columns.
        int itemHeight = ConvertUtils.dp2px(55);
        //当item项大于9时默认 rv高度只显示3行，点击更多展开显示全部内容
        if (item.getSearchTerms() != null && item.getSearchTerms().size() > 9) {
            // BaseViewHolder.setGone(id, true) makes the view visible, so the toggle appears only
            // when a group has ten or more terms.
            helper.setGone(R.id.tv_more, true);
            if (!item.isExpand()) {
                rvItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight * 3));
                helper.setText(R.id.tv_more, "更多");
            } else {
                rvItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                helper.setText(R.id.tv_more, "收起");
            }
        } else {
            // A null or short term list always gets full height and no toggle, whatever the expand
            // flag says.
            rvItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            helper.setGone(R.id.tv_more, false);
        }

        // A new adapter and layout manager are built on every bind, so the grid never keeps the
        // terms of the group this recycled row showed before.
        FilterDropItemAdapter dropDownLeftItemAdapter = new FilterDropItemAdapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        for (int j = 0; j < rvItem.getItemDecorationCount(); j++) {
            rvItem.removeItemDecorationAt(j);
        }
        rvItem.setLayoutManager(gridLayoutManager);
        rvItem.setAdapter(dropDownLeftItemAdapter);
        if (item.getSearchTerms() != null) {
            dropDownLeftItemAdapter.replaceData(item.getSearchTerms());
        }
        dropDownLeftItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FilterDropItemBean.SearchTermsBean bean = (FilterDropItemBean.SearchTermsBean) adapter.getData().get(position);
                // The selection is stored on the bean, and only the tapped cell is redrawn.
                bean.setSelected(!bean.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int iconRes, String tip) {
        // This uses the Context passed to the constructor, while convert uses the base class's
        // mContext.
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tip);
        iv_empty.setImageResource(iconRes);
        setEmptyView(view);
    }

    private Context context;
}
