/*
 * Fills one recycled topic cell from a MarketMasterRecommendBean: the special name goes into
 * tv_title, and Glide loads the preview image into iv_master_recommend.
 */
package com.quatatra.etamine.market.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.MarketMasterRecommendBean;

/**
 * One market-master topic: preview picture and name.
 */
public class MarketMasterHolder extends BaseViewHolder {
    public MarketMasterHolder(View itemView) {
        super(itemView);
    }

    public void setData(Context context, MarketMasterRecommendBean data) {
        setText(R.id.tv_title, data.getSpecialName());
        ImageView image = getView(R.id.iv_master_recommend);
        // The Glide request is scoped to the context the caller passes in, not to the item view's
        // own context.
        Glide.with(context).load(data.getPreviewImage()).into(image);
    }
}
