/*
 * Renders filter-bar entries whose look is chosen by a style code on each item: plain gray text, a
 * card container, or red selected text. Each entry shows its selected text when it has one,
 * otherwise its search name. Items whose enable value is not positive are collapsed to zero size
 * through setVisibility.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;

public class FilterDropAdapter extends BaseQuickAdapter<FilterDropItemBean, BaseViewHolder> {

    //默认样式
    public static final int DEFAULT_STYLE = 0;
    //卡片形式
    public static final int CLICK_STYLE = 1;
    //已选择文字形式
    public static final int SELECT_STYLE = 2;


    public FilterDropAdapter(Context mContext) {
        super(R.layout.item_filter_drop);
        // Stored in the private context field declared at the end of the class; setEmptyView
        // inflates with it.
        this.context = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, FilterDropItemBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        FrameLayout fl_content = helper.getView(R.id.fl_content);

        // Style 0 shows gray text with the card hidden; style 1 shows the card and hides the text;
        // style 2 shows red text. Any other code leaves the visibility from the row's previous
        // binding.
        if (item.getStyleStatus() == DEFAULT_STYLE) {
            fl_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#4D4D4E"));

        } else if (item.getStyleStatus() == CLICK_STYLE) {
            fl_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#4D4D4E"));

        } else if (item.getStyleStatus() == SELECT_STYLE) {
            fl_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#FF0036"));
        }


        // The same string goes to both name views, so whichever one the style shows has the
        // current label; an empty selected text falls back to the search name.
        if (TextUtils.isEmpty(item.getSelectText())) {
            helper.setText(R.id.tv_name, item.getSearchName());
            helper.setText(R.id.tv_name_temp, item.getSearchName());
        } else {
            helper.setText(R.id.tv_name, item.getSelectText());
            helper.setText(R.id.tv_name_temp, item.getSelectText());
        }

        //可选
        if (item.getIsEnable() > 0) {
            // A positive enable value shows the row; zero or a negative value collapses it.
            setVisibility(true, helper.itemView);
        } else {//不可选
            setVisibility(false, helper.itemView);
        }

    }

    //显示或隐藏条目
    public void setVisibility(boolean v, View view) {
        // The cast needs the view's layout params to be RecyclerView.LayoutParams, which holds for
        // an item view attached to a RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (v) {
            // When shown, the row fills the parent's height and wraps its content's width.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            // Setting GONE is not enough here, because the layout manager still measures the item,
            // so the width and height are zeroed so that it takes no space.
            params.height = 0;
            params.width = 0;
        }
        // The params are set back so the changed size takes effect at the next layout.
        view.setLayoutParams(params);
    }

    /**
     * Empties the data and redraws the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds the empty view from item_empty with the given icon and tip, then passes it to the
     * library's View overload.
     */
    public void setEmptyView(int iconRes, String tips) {
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty.setText(tips);
        iv_empty.setImageResource(iconRes);
        setEmptyView(view);
    }

    private Context context;
}
