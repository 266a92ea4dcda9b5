/*
 * Builds one LoopViewPager banner page from a BannerListBean. The ad image is loaded into a new
 * ImageView with centre cropping and rounded corners. A tap records two analytics events and hands
 * the bean to BannerUtils to navigate. Each creator holds one bean and a fixed position that it
 * reports back to the pager. Any other bean type yields a blank ImageView.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.statistics.Statistics;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.BannerUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.Utils;

import java.util.HashMap;

public class HomeAdBannerCreator<T> implements LoopViewPager.ItemCreator {
    private T bean;
    private int position;
    /**
     * Event code supplied by the caller and passed unchanged to Statistics.onEvent on each tap.
     */
    private String fromCode;

    public HomeAdBannerCreator(T bean, int position, String fromCode) {
        this.bean = bean;
        this.position = position;
        this.fromCode = fromCode;
    }

    @Override
    public View CreateView(final Context context, View container, int pos) {
        ImageView imageView = new ImageView(context);
        // T is unbounded, so this check decides everything: a bean of another type gets no image
        // and no click handler.
        if (bean instanceof BannerListBean) {

            final BannerListBean bannerListBean = (BannerListBean) bean;
            if (bannerListBean.getAdImgUrl() != null) {
                // The URL is first rewritten by Utils.setImageResizeWidth for the screen width.
                // RESOURCE caching writes the decoded result to disk. The loading drawable is both
                // the placeholder and the error image. A null URL skips loading but still wires up
                // the click.
                Glide.with(context).load(Utils.setImageResizeWidth(context
                        , Utils.getScreenWidth(context)
                        , bannerListBean.getAdImgUrl(), true))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(ConvertUtils.toPx(context, 12))))
                        .error(R.drawable.iv_loading)
                        .placeholder(R.drawable.iv_loading)
                        .into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order on each tap: the banner id goes to Statistics under "type" with
                    // fromCode, then navigation runs, then a second event logs the id under
                    // "key1".
                    HashMap<String, String> statisticsMap = new HashMap<>();
                    statisticsMap.put("type",bannerListBean.getId() );
                    Statistics.onEvent(context, fromCode, statisticsMap);
                    BannerUtils.bannerClickJump(bannerListBean, context);

                    HashMap<String  ,Object> keys = new HashMap<>();
                    keys.put("key1",bannerListBean.getId());
                    AnalyticsUtils.onEvent(context,"home_middle_banner","\u9996\u9875\u4e2d\u90e8\u6a2a\u5e45\u5e7f\u544a",keys);
                }
            });
        }


        return imageView;
    }

    @Override
    public int GetViewPosition(View view) {
        // Returns the position fixed at construction; the view argument is ignored.
        return position;
    }

    /**
     * Empty: nothing is released when the pager drops this page.
     */
    @Override
    public void DestroyView(View view, int position) {

    }
}
