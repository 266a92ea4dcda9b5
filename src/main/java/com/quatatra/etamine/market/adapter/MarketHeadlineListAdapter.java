/*
 * Feeds MarketBean rows into a BaseQuickAdapter list and hands each row's binding to
 * MarketHeadlineHolder.setData, together with the stored context. It also offers helpers to empty
 * the list and to show a placeholder with a chosen image and text.
 */
package com.quatatra.etamine.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.holder.MarketHeadlineHolder;

public class MarketHeadlineListAdapter extends BaseQuickAdapter<MarketBean, MarketHeadlineHolder> {


    public MarketHeadlineListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(MarketHeadlineHolder helper, MarketBean item) {
       helper.setData(mContext,item);
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    /**
     * Clears the rows first, so the placeholder is never shown beside stale items.
     */
    public void setEmptyView(int imgId, String text){
        clear();
        View view = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(imgId);
        setEmptyView(view);
    }



}
