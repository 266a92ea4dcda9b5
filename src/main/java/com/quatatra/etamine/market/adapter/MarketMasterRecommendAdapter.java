/*
 * Shows recommendation preview images in a list whose row height follows the image view's measured
 * width at a fixed 81:170 ratio, and loads each image with Glide at exactly that size.
 */
package com.quatatra.etamine.market.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean;

import java.util.List;

public class MarketMasterRecommendAdapter extends BaseQuickAdapter<MarketMasterRecommendBean, BaseViewHolder> {


    public MarketMasterRecommendAdapter(int layoutResId, List<MarketMasterRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketMasterRecommendBean item) {
        RoundedImageView target = helper.getView(R.id.iv_master_recommend);
        // Waits until the view is laid out, because getWidth() returns 0 before measurement.
        target.post(() -> {
            int targetWidth = target.getWidth();
            // The height is computed once and then reused for every later row; a width of 340 px
            // gives 340 * 81 / 170 = 162 px.
            if (targetHeight == 0) {
                targetHeight = (targetWidth * 81) / 170;
            }
            ViewGroup.LayoutParams params = target.getLayoutParams();
            params.height = targetHeight;
            helper.getView(R.id.ll_root).getLayoutParams().height = targetHeight;
            Glide.with(mContext).load(item.getPreviewImage())
                    .apply(new RequestOptions().override(targetWidth, targetHeight))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) helper.getView(R.id.iv_master_recommend));
        });
    }

    /**
     * Shared by all rows; 0 means no width has been measured yet.
     */
    private int targetHeight = 0;

}
