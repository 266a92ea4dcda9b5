/*
 * Builds one LoopViewPager banner page from a BannerListBean. It is a RoundedImageView that loads
 * the ad image resized to the screen width. A tap reports the banner id under fromCode and hands
 * the bean to BannerUtils for navigation. Unlike HomeAdBannerCreator, it rounds corners in the
 * view rather than through a Glide transform, and it logs no second analytics event.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.statistics.Statistics;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.Utils;

import java.util.HashMap;

public class MarketBannerCreator<T> implements LoopViewPager.ItemCreator {
    private T bean;
    private int position;
    private String fromCode;

    public MarketBannerCreator(T bean, int position, String fromCode) {
        this.bean = bean;
        this.position = position;
        this.fromCode = fromCode;
    }

    @Override
    public View CreateView(final Context context, View container, int pos) {
        RoundedImageView imageView = new RoundedImageView(context);
        if (bean instanceof BannerListBean) {
            final BannerListBean bannerListBean = (BannerListBean) bean;
            // The radius comes from the dp_12 dimension on the view itself, so the Glide request
            // below only centre-crops.
            imageView.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_12));
            // A null URL skips loading, which leaves a rounded empty view that still navigates on
            // tap.
            if (bannerListBean.getAdImgUrl() != null) {
                Glide.with(context).load(Utils.setImageResizeWidth(context
                        , Utils.getScreenWidth(context)
                        , bannerListBean.getAdImgUrl(), true))
                        .centerCrop()
                        .error(R.drawable.iv_loading)
                        .placeholder(R.drawable.iv_loading)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The banner id is sent under "type" together with fromCode before navigation
                    // runs.
                    HashMap<String, String> statisticsMap = new HashMap<>();
                    statisticsMap.put("type",bannerListBean.getId() );
                    Statistics.onEvent(context, fromCode, statisticsMap);
                    BannerUtils.bannerClickJump(bannerListBean, context);
                }
            });
        }
        return imageView;
    }

    @Override
    public int GetViewPosition(View view) {
        // Returns the position given at construction; the view argument is ignored.
        return position;
    }

    @Override
    public void DestroyView(View view, int position) {

    }
}
