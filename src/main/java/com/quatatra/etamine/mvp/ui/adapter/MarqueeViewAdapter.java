/*
 * Feeds a marquee of market index quotes, where each row shows the index name and change percent.
 * Tapping a row opens that index's detail page in MarketDetailActivity.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<MarketIndexBean> {

    private Context mContext;

    public MarqueeViewAdapter(List<MarketIndexBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView marqueeView) {
        return LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.item_market_home_marquee, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_percent = view.findViewById(R.id.tv_percent);
        MarketIndexBean marketIndexBean = mDatas.get(position);
        tv_title.setText(mDatas.get(position).getName());


        if (!TextUtils.isEmpty(marketIndexBean.getChangePercent())) {

            tv_percent.setText(marketIndexBean.getChangePercent());
            // A minus sign anywhere in the text selects the first background, and anything else
            // selects the second; an empty percent leaves the previous text and background in
            // place.
            if (marketIndexBean.getChangePercent().contains("-")) {
                tv_percent.setBackgroundResource(R.drawable.shape_round_11a875_5);
            } else {
                tv_percent.setBackgroundResource(R.drawable.shape_round_ff0036_5);
            }
        }


        // The listener reads mDatas when tapped, not when bound, so it uses whichever entry sits
        // at that position at click time. The URL is Api.MARKET_INDEX_DETAIL_H5 plus quotesCode,
        // passed through H5Url.replaceNewSystemUrl, and is sent with darkStyle true and haveShare
        // false.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                String web_url= H5Url.replaceNewSystemUrl(Api.MARKET_INDEX_DETAIL_H5+mDatas.get(position).getQuotesCode());
                Intent intent=new Intent(mContext, MarketDetailActivity.class);
                intent.putExtra("web_url",web_url);
                intent.putExtra("darkStyle",true);
                intent.putExtra("haveShare",false);
                mContext.startActivity(intent,bundle);

            }
        });
    }
}
