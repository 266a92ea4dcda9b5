/*
 * Routes a banner tap by its ad link type. The target is the goods list, a detail screen, an
 * in-app web page or the command-code handler, and the ad link is passed as the value each target
 * expects.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;

public class BannerUtils {
    public static void bannerClickJump(BannerListBean bannerListBean, Context context) {
        // If the type or the link is null, nothing happens. An unmatched type also falls through
        // with no action, and matching is case-sensitive.
        if (bannerListBean.getAdLinkType() != null && bannerListBean.getAdLink() != null) {
            // Both goods-list branches cast the context to Activity, so the caller must pass an
            // Activity there or the cast throws.
            if (bannerListBean.getAdLinkType().equals("GOODS_CATEGORY")) {
                /*到商品列表*/
                FlutterUtils.jumpToGoodsList((Activity) context, "searchResultPage", null, bannerListBean.getAdLink(), null, null);
            } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_GOODS")) {
                /*指定商品(详情页)*/
                MarketDetailActivity.startGoodsDetail(context, bannerListBean.getAdLink());
            } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_INFORMATION")) {
                /*指定资讯（详情页）*/
                Intent intent = new Intent(context, MarketDetailActivity.class);
                // An information link is appended to the market-detail base URL and then rewritten
                // by replaceNewSystemUrl, whereas a DESIGNATED_URL link is passed unchanged.
                intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.MARKET_DETAIL_H5 + bannerListBean.getAdLink()));
                context.startActivity(intent);
            } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_URL")) {
                /*指定url*/
                Intent intent = new Intent(context, MarketDetailActivity.class);
                intent.putExtra("web_url", bannerListBean.getAdLink());
                context.startActivity(intent);
            } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_GOODS_TAG")) {
                /*指定标签*/
                FlutterUtils.jumpToGoodsList((Activity) context, "searchResultPage", null, null, null, bannerListBean.getAdLink());
            } else if (bannerListBean.getAdLinkType().equals("DESIGNATED_FUNC")) {
                /*指定功能模块*/
                final String adLink = bannerListBean.getAdLink();
                // The link is already known to be non-null, so this check additionally rejects an
                // empty link.
                if (!TextUtils.isEmpty(adLink)) {
                    // Only the context and link are given; every other option is null, -1 or
                    // false.
                    CommandCodeUtils.getCommandCode(context, adLink, null, null, null, null, -1, null, false, null);
                }
            }
        }
    }
}
