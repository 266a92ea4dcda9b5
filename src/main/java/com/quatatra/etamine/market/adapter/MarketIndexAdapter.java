/*
 * Binds MarketIndexBean quotes into rows of name, newest price, change percent and volume. The
 * percent cell's background shows the sign of the change, and missing values fall back to blank or
 * "--" so that a recycled row never keeps an earlier quote's text.
 */
package com.quatatra.etamine.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.bean.MarketIndexBean;

public class MarketIndexAdapter extends BaseQuickAdapter<MarketIndexBean, BaseViewHolder> {

    public MarketIndexAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketIndexBean item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_price,item.getNewestPrice());
        // When the percent is empty, the else branch clears both text and background; a recycled
        // row would otherwise keep the old row's color.
        if (!TextUtils.isEmpty(item.getChangePercent())){
            helper.setText(R.id.tv_procent,item.getChangePercent());
            // Any "-" in the string picks the 11a875 shape. Anything else, including "0.00%",
            // picks the ff0036 shape.
            if (item.getChangePercent().contains("-")){
                helper.setBackgroundRes(R.id.tv_procent,R.drawable.shape_round_11a875_5);
            }else{
                helper.setBackgroundRes(R.id.tv_procent,R.drawable.shape_round_ff0036_5);
            }

        }else{
            helper.setText(R.id.tv_procent,"");
            // A resource id of 0 removes the background instead of pointing at a drawable.
            helper.setBackgroundRes(R.id.tv_procent,0);
        }
        // Volume is shown only when a unit is present too, although the unit itself is not put on
        // screen; either one empty gives "--".
        if (!TextUtils.isEmpty(item.getVolume())&& !TextUtils.isEmpty(item.getUnit())){
            helper.setText(R.id.tv_count,item.getVolume());
        }else{
            helper.setText(R.id.tv_count,"--");
        }
    }

    public  void setEmptyView(int imgId, String str) {
        View mEmptyView = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv_empty = mEmptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = mEmptyView.findViewById(R.id.iv_empty);
        tv_empty.setText(str);
        iv_empty.setImageResource(imgId);
        setEmptyView(mEmptyView);
    }
}
