/*
 * Binds inquiry results to rows showing goods name and creation time. It also adds helpers to
 * empty the rows and to show an empty placeholder with an optional button. MyQuoteActivity calls
 * clear and then setEmptyView when a load returns nothing.
 */
package com.quatatra.etamine.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.merchant.bean.MyQuoteManageResult;

/**
 * Latest inquiries on the seller home.
 */
public class HomeQuoteAdapter extends BaseQuickAdapter<MyQuoteManageResult, BaseViewHolder> {

    /**
     * Used only to inflate the empty placeholder view.
     */
    private Context context;

    public HomeQuoteAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuoteManageResult item) {
        // Null fields are shown as empty strings.
        helper.setText(R.id.tv_goods_name, item.getGoodsName() == null ? "" : item.getGoodsName());
        helper.setText(R.id.tv_date, item.getCreateTime() == null ? "" : item.getCreateTime());
    }

    /**
     * Empties the backing list in place and redraws, so an empty view set afterwards can appear.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 无数据时配置空布局样式
     */
    public void setEmptyView(int resId, String tipStr, boolean showButton, View.OnClickListener onClickListener) {
        View view = View.inflate(context, R.layout.publish_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        TextView tv_publish = (TextView) view.findViewById(R.id.tv_publish);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tipStr);
        iv_empty.setImageResource(resId);
        tv_publish.setOnClickListener(onClickListener);
        // With showButton false the button is hidden, but it still gets the listener, which may be
        // null.
        tv_publish.setVisibility(showButton ? View.VISIBLE : View.GONE);
        this.setEmptyView(view);
    }
}
