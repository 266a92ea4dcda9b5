/*
 * Feeds a marquee with mixed entries, each either a market quote or an article, chosen by its
 * rotationInfoType string. onCreateView inflates one layout that holds both a quote sub-view and
 * an article sub-view. onBindView shows one of them, fills it, and sets its click target. Quote
 * clicks post a MarketEvent and open MainActivity, while article clicks open MarketDetailActivity
 * with a built web URL. Entries of any other type show neither sub-view.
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
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.market.bean.MarketIndexBean;
import com.quatatra.etamine.mvp.data.event.MarketEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.ArticleBean;
import com.quatatra.etamine.mvp.model.bean.HomeMarketReferBean;
import com.quatatra.frame.util.EventBusUtil;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class HomeMarqueeViewAdapter extends XMarqueeViewAdapter<HomeMarketReferBean> {
    private Context mContext;

    public HomeMarqueeViewAdapter(List<HomeMarketReferBean> datas, Context context) {
        super(datas);
        mContext=context;
    }

    @Override
    public View onCreateView(XMarqueeView marqueeView) {
        // Inflated with a null parent, so the XML root's layout params are not applied at this
        // point.
        return LayoutInflater.from(marqueeView.getContext()).inflate(R.layout.item_market_refer_home_marquee, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        View market_view = view.findViewById(R.id.market_view);
        View refer_view = view.findViewById(R.id.refer_view);

        TextView tv_title= view.findViewById(R.id.tv_title);
        TextView tv_percent= view.findViewById(R.id.tv_percent);
        TextView refer_title =  view.findViewById(R.id.tv_refer_title);
        // mDatas is the list held by XMarqueeViewAdapter, and position indexes it directly.
        HomeMarketReferBean homeMarketReferBean = mDatas.get(position);


        // The type match is an exact, case-sensitive equals, and a null type falls through to the
        // last branch.
        if (homeMarketReferBean.getRotationInfoType()!=null&&homeMarketReferBean.getRotationInfoType().equals("quotes")){
            MarketIndexBean marketIndexBean = homeMarketReferBean.getQuotesInfoDTO();
            // Without quote data both sub-views are hidden before returning, leaving an empty row.
            if (marketIndexBean==null){
                market_view.setVisibility(View.GONE);
                refer_view.setVisibility(View.GONE);
                return;
            }

            market_view.setVisibility(View.VISIBLE);
            refer_view.setVisibility(View.GONE);
            tv_title.setText(marketIndexBean.getName());

            if (!TextUtils.isEmpty(marketIndexBean.getChangePercent())) {

                tv_percent.setText(marketIndexBean.getChangePercent());
                // Any minus sign in the text, such as "-1.25%", selects the first background, and
                // everything else, including "0.00%", gets the second; an empty percent leaves
                // both text and background unchanged.
                if (marketIndexBean.getChangePercent().contains("-")) {
                    tv_percent.setBackgroundResource(R.drawable.shape_round_11a875_5);
                } else {
                    tv_percent.setBackgroundResource(R.drawable.shape_round_ff0036_5);
                }
            }

            market_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted before MainActivity starts, with 2 passed as the mCurPos
                    // extra.
                    EventBusUtil.post(new MarketEvent(1));

                    Intent toMain = new Intent(mContext, MainActivity.class);
                    toMain.putExtra("mCurPos", 2);
                    mContext.startActivity(toMain);


                }
            });

        }
        else if (homeMarketReferBean.getRotationInfoType()!=null&&homeMarketReferBean.getRotationInfoType().equals("article")){
            // The click listener below captures articleBean and rechecks it and its id, so tapping
            // an entry with no id does nothing.
            ArticleBean articleBean = homeMarketReferBean.getArticleDTO();

            market_view.setVisibility(View.GONE);
            refer_view.setVisibility(View.VISIBLE);
            if (articleBean!=null&&articleBean.getTitle()!=null){
                refer_title.setText(articleBean.getTitle());
            }

            refer_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articleBean!=null&&articleBean.getArticleId()!=null){
                        Bundle bundle=new Bundle();
                        // The URL is Api.MARKET_DETAIL_H5 with the article id appended, then
                        // passed through H5Url.replaceNewSystemUrl; the empty Bundle goes to
                        // startActivity as its options argument.
                        String web_url= H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5+articleBean.getArticleId());
                        Intent intent=new Intent(mContext, MarketDetailActivity.class);
                        intent.putExtra("web_url",web_url);
                        mContext.startActivity(intent,bundle);
                    }

                }
            });

        }
        else {
            // Unknown or null types hide both sub-views, leaving an empty row.
            market_view.setVisibility(View.GONE);
            refer_view.setVisibility(View.GONE);
        }

    }
}
