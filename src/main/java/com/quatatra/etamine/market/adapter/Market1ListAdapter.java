/*
 * Binds MarketBean rows for MarketFragment1's article list. convert hands each row to
 * Market1Holder.setData, clear empties the rows, and setEmptyView builds the placeholder shown
 * when there are none.
 */
package com.quatatra.etamine.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.market.holder.Market1Holder;

public class Market1ListAdapter extends BaseQuickAdapter<MarketBean, Market1Holder> {

    public Market1ListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        // mContext is the adapter's own context field, which setEmptyView uses to inflate the
        // placeholder; without it the inflate has no context.
        mContext = context;
    }

    /**
     * Empties the backing list in place and redraws, so the empty view or header alone remains.
     */
    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(Market1Holder helper, MarketBean item) {
        helper.setData(item);
    }

    /**
     * Builds item_empty with the given image and text, then passes it to the library's View-taking
     * setEmptyView overload.
     */
    public  void setEmptyView(int imgId, String str) {
        View mEmptyView = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv_empty = mEmptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = mEmptyView.findViewById(R.id.iv_empty);
        tv_empty.setText(str);
        iv_empty.setImageResource(imgId);
        setEmptyView(mEmptyView);
    }
}
