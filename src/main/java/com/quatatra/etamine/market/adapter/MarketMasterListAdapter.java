/*
 * Binds MarketMasterRecommendBean rows for a BaseQuickAdapter list by passing each item and the
 * stored context to MarketMasterHolder.setData. clear() drops all rows and refreshes the list, and
 * setEmptyView inflates item_empty with the given image and message.
 */
package com.quatatra.etamine.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.holder.MarketMasterHolder;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean;

public class MarketMasterListAdapter extends BaseQuickAdapter<MarketMasterRecommendBean, MarketMasterHolder> {


    public MarketMasterListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // mContext is the adapter's inherited context field; setting it here lets setEmptyView
        // inflate its view even before the list has created any row.
        this.mContext = context;
    }

    @Override
    protected void convert(MarketMasterHolder helper, MarketMasterRecommendBean item) {
       helper.setData(mContext,item);
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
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
