/*
 * Lists enterprises by name with a check mark whose visibility follows each item's isCheck flag.
 * chooseItem marks one row and redraws just that row.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;

public class EnterPriseListAdapter extends BaseQuickAdapter<EnterPriseVisaListResult, BaseViewHolder> {

    public EnterPriseListAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        // Fills the library's mContext early so setEmptyView can inflate before any view holder is
        // created.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPriseVisaListResult item) {
        helper.setText(R.id.tv_enterprise_list_name, StringUtils.null2Length0(item.getName()));

        // setGone(id, true) makes the view visible and false makes it gone, so the check mark
        // follows isCheck() directly.
        if (item.isCheck()) {
            helper.setGone(R.id.iv_enterprise_list_check, true);
        } else {
            helper.setGone(R.id.iv_enterprise_list_check, false);
        }
    }

    //更新位置条目
    public void chooseItem(int position) {
        // Only the given row's flag is set and redrawn, and other rows keep theirs. The position
        // must be a valid index into mData.
        mData.get(position).setCheck(true);
        notifyItemChanged(position);
    }

    /**
     * Empties the data and redraws the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates item_empty with the given icon and tip, then passes it to the library's View
     * overload.
     */
    public void setEmptyView(int iconRes, String tips) {
        View view = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty.setText(tips);
        iv_empty.setImageResource(iconRes);
        setEmptyView(view);
    }
}
