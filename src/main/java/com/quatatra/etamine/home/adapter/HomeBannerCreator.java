/*
 * Builds a clickable home-banner page for a LoopViewPager from a BannerListBean. CreateView loads
 * the ad image with a fallback drawable and attaches a click handler. On a click, the handler
 * first logs a statistics event under fromCode with the banner id. It then opens a goods list, a
 * goods detail page or a web page, depending on the link type. Any other bean type yields a plain
 * rounded image with no styling and no click handling.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.statistics.Statistics;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;

import java.util.HashMap;

/**
 * ScrollImage创建辅助，自定义逻辑
 */
public class HomeBannerCreator<T> implements LoopViewPager.ItemCreator{

    private int     position;
    private T bean;
    /**
     * Event id passed to Statistics.onEvent on each click, so different screens can share this
     * creator and still be told apart.
     */
    private String fromCode;

    public HomeBannerCreator(T bean, int position,String fromCode) {
        this.bean        = bean;
        this.position   = position;
        this.fromCode = fromCode;
    }

    @Override
    public View CreateView(final Context context, View view, int resId) {
        RoundedImageView mImage = new RoundedImageView(context);
        // Only BannerListBean is handled, and for any other T the view is returned without image
        // or listener.
        if (bean instanceof BannerListBean) {
            final BannerListBean bannerListBean = (BannerListBean) bean;
            // FIT_XY stretches the image to the view bounds, unlike the centre crop used by
            // BannerCreator.
            mImage.setScaleType(ImageView.ScaleType.FIT_XY);
            mImage.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_10));
            mImage.setBorderColor(context.getResources().getColor(R.color.color_EEEEF1));
            mImage.setBorderWidth(1f);
            Glide.with(context)
                    .load(bannerListBean.getAdImgUrl())
                    .error(R.drawable.iv_home_banner1).into(mImage);

            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is logged before the link checks, so clicks on banners with no
                    // link are still counted.
                    HashMap<String,String> map = new HashMap<>();
                    map.put("type",bannerListBean.getId());
                    Statistics.onEvent(context,fromCode,map);


                    //跳转类型(BannerLinkType：GOODS_CATEGORY指定商品类型;DESIGNATED_GOODS指定商品;DESIGNATED_INFORMATION指定资讯;DESIGNATED_URL指定url)
                    if (bannerListBean.getAdLinkType() == null || bannerListBean.getAdLink() == null) {
                        return;
                    }

                    // Types are matched as exact strings, so an unknown type such as "OTHER" falls
                    // through every branch and the click only logs.
                    if (bannerListBean.getAdLinkType().equals("GOODS_CATEGORY")) {
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        // For a category banner, adLink carries the category id, passed under the
                        // "id" extra.
                        intent.putExtra("id",bannerListBean.getAdLink());
                        // The "name" extra is added only when present, so the list screen may
                        // receive no name.
                        if (bannerListBean.getAdLinkName()!=null) {
                            intent.putExtra("name",bannerListBean.getAdLinkName());
                        }
                        context.startActivity(intent);
                    } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_GOODS")) {
                        MarketDetailActivity.startGoodsDetail(context,((BannerListBean)bean).getAdLink());
                    } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_INFORMATION")) {
                        Intent intent = new Intent(context, MarketDetailActivity.class);
                        // For an information banner, adLink is an id appended to the
                        // MARKET_DETAIL_H5 base; for example, id 42 gives MARKET_DETAIL_H5 + "42".
                        // A URL banner passes adLink unchanged instead.
                        intent.putExtra("web_url", Api.MARKET_DETAIL_H5 + ((BannerListBean) bean).getAdLink());
                        context.startActivity(intent);
                    } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_URL")) {
                        Intent intent = new Intent(context, MarketDetailActivity.class);
                        intent.putExtra("web_url", ((BannerListBean) bean).getAdLink());
                        context.startActivity(intent);
                    }


                }
            });
        }
        return mImage;
    }

    /**
     * 返回条目位置
     */
    @Override
    public int GetViewPosition(View view) {
        return position;
    }

    @Override
    public void DestroyView(View view, int postion) {
    }

}
