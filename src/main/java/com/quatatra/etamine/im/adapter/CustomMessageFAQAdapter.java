/*
 * Lists FAQ question titles in a BaseQuickAdapter and hides the divider view on the last row.
 * clear empties the data and refreshes the whole list, and setEmptyView builds an empty-state view
 * from an image resource and a text.
 */
package com.quatatra.etamine.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CustomMessageFAQBean;

public class CustomMessageFAQAdapter extends BaseQuickAdapter<CustomMessageFAQBean.QuestionBean, BaseViewHolder> {

    /**
     * Used to inflate the empty-state layout.
     */
    private Context context;

    public CustomMessageFAQAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMessageFAQBean.QuestionBean item) {
        helper.setText(R.id.tv_customize_message, item.getTitle());
        // Only the last position hides the divider, e.g. with 3 items only position 2 hides it;
        // other rows show it again, since views are recycled.
        if (getItemCount() - 1 == helper.getLayoutPosition()) {
            helper.setVisible(R.id.view_customize, false);
        } else {
            helper.setVisible(R.id.view_customize, true);
        }
    }

    /**
     * Changes mData directly and then refreshes the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * will is a drawable resource id for iv_empty; the inflated layout is handed to the base
     * setEmptyView(View).
     */
    public void setEmptyView(int will, String text) {
        View empty_view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = empty_view.findViewById(R.id.tv_empty);
        ImageView iv_empty = empty_view.findViewById(R.id.iv_empty);
        tv_empty.setText(text);
        iv_empty.setImageResource(will);
        this.setEmptyView(empty_view);
    }
}
