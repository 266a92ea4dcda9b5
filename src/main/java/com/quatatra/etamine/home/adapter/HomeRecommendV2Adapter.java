/*
 * Feeds a mixed home recommendation list, where each HomeRecommendBean's type picks both a layout
 * and a binder. Type 1 commodity rows reuse NewGoodsListAdapter.convertData. Type 0 article rows
 * show the author avatar, title, display count, date and first cover image. Type 2 rows show a
 * rounded advertisement image. All images load through Glide with the context passed to the
 * constructor, and clear and setEmptyView manage the data and the empty state.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.RecommendBean2;
import com.quatatra.etamine.mvp.ui.adapter.NewGoodsListAdapter;
import com.quatatra.etamine.ui.view.RateRoundHomeImageView;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.Utils;

import java.util.List;

public class HomeRecommendV2Adapter extends BaseMultiItemQuickAdapter<HomeRecommendBean, BaseViewHolder> {

    /**
     * Hides the inherited mContext; every binder here uses this field, set in the constructor.
     */
    private Context mContext;

    public HomeRecommendV2Adapter(List<HomeRecommendBean> data, Context context) {
        super(data);
        this.mContext = context;
        // These type codes must match the cases in convert, so a new type needs both an
        // addItemType call and a case.
        addItemType(1, R.layout.item_goodslist_new);
        addItemType(0, R.layout.view_home_recommendlist_item2);
        addItemType(2, R.layout.view_home_recommendlist_item_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean item) {
        int type = item.getType();
        // A type with no case leaves the recycled row untouched. Case 2 is last in the switch, so
        // it needs no break.
        switch (type) {
            case 1:
                setItem1Data(helper, item);
                break;
            case 0:
                setItem2Data(helper, item);
                break;
            case 2:
                setItem3Data(helper, item);
        }
    }

    private void setItem2Data(BaseViewHolder helper, HomeRecommendBean item) {
        if (item.getArticleRspDTO() != null) {
            RecommendBean2 bean = item.getArticleRspDTO();
            // A failed avatar load falls back to the default head icon; no placeholder is set.
            RequestOptions options = new RequestOptions().error(R.drawable.icon_mine_head);
            Glide.with(mContext)
                    .load(bean.getAuthorAvatarUrl())
                    .apply(options)
                    .into((RoundedImageView) helper.getView(R.id.item2_head));
            helper.setText(R.id.item2_content, bean.getTitle());

            helper.setText(R.id.tv_displayNum, bean.getDisplayNum());
            // Keeps the first ten characters of releaseTime, which is the date part of a
            // "yyyy-MM-dd HH:mm:ss" value. A null time clears the view and a shorter value is
            // shown as is.
            if (bean.getReleaseTime() != null && bean.getReleaseTime().length() > 10) {
                helper.setText(R.id.tv_home_time, bean.getReleaseTime().substring(0, 10));
            } else {
                helper.setText(R.id.tv_home_time, bean.getReleaseTime() == null ? "" : bean.getReleaseTime());
            }
            // Only the first cover URL is used, resized through Utils.setImageResizeHeight with
            // height 128. A null or empty list skips the cover load.
            if (bean.getCoverPicUrlList() != null && bean.getCoverPicUrlList().size() > 0) {
                RequestOptions options1 = new RequestOptions().error(R.drawable.iv_loading)
                        .placeholder(R.drawable.iv_loading);
                Glide.with(mContext)
                        .load(Utils.setImageResizeHeight(mContext
                                , 128,
                                bean.getCoverPicUrlList().get(0)))
                        .apply(options1)
                        .into(((RateRoundHomeImageView) helper.getView(R.id.item2_img)));
            }
        }
    }

    private void setItem1Data(BaseViewHolder helper, HomeRecommendBean item) {
        if (item.getCommodityDTO() != null) {
            // Commodity rows share their binding with the goods list through this static helper,
            // so a change there changes these rows as well.
            NewGoodsListAdapter.convertData(helper, item.getCommodityDTO(), mContext);
        }
    }

    private void setItem3Data(BaseViewHolder helper, HomeRecommendBean item) {
        // Repeats the type check from convert. Both the advertisement and its image URL must be
        // non-null, or nothing loads. Corners are rounded by ConvertUtils.toPx(mContext, 6)
        // pixels.
        if (item != null && item.getType() == 2) {
            if (item.getAdvertisementDTO() != null && item.getAdvertisementDTO().getAdImgUrl() != null) {
                Glide.with(mContext)
                        .load(Utils.setImageResizeHeight(mContext
                                , 170,
                                item.getAdvertisementDTO().getAdImgUrl()))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.toPx(mContext, 6))))
                        .error(R.drawable.iv_loading)
                        .placeholder(R.drawable.iv_loading)
                        .into(((ImageView) helper.getView(R.id.iv_pic)));
            }
        }


    }

    public void clear() {
        // Empties the backing list in place and redraws every row.
        mData.clear();
        notifyDataSetChanged();
    }


    /**
     * 设置空页面的图片和提示文字
     *
     * @param iconId 图片资源id
     * @param text 提示文字
     */
    public void setEmptyView(int iconId, String text) {
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        emptyTv.setText(text);
        imageView.setImageResource(iconId);
        setEmptyView(emptyView);
        // Lets headers stay visible together with the empty view; EnterPriseListAdapter's version
        // does not make this call.
        setHeaderAndEmpty(true);
    }
}
