/*
 * Binds point-detail rows to the given layout, showing each entry's description, signed point
 * change and creation time. It also offers a clear helper and an empty view built from item_empty
 * with an image and text chosen by the caller.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.IntegralDetailBean;

/**
 * 积分明细
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<IntegralDetailBean, BaseViewHolder> {

    private Context context;

    public IntegralDetailAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailBean item) {
        helper.setText(R.id.tv_detail_desc, item.getDescription());
        // A plus sign is added only for positive points; negatives already carry their minus, so 5
        // gives +5, -3 gives -3 and 0 gives 0.
        helper.setText(R.id.tv_detail_point, (item.getPoint() > 0 ? "+" : "") + item.getPoint());
        helper.setText(R.id.tv_detail_time, item.getCreateTime());
    }

    /**
     * 清除
     */
    public void clear() {
        // Empties the adapter's own data list in place and redraws every row.
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 空布局设置
     */
    public void setEmptyView(int i, String text) {
        // Inflated without a parent; handing it to the base one-argument setEmptyView makes the
        // adapter show it while the list has no rows.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(i);
        setEmptyView(emptyView);
    }
}
