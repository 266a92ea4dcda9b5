/*
 * Fills one recycled row from a MarketBean. Every call to setData overwrites every bound view,
 * including the picture's visibility, so nothing from a previous item carries over.
 */
package com.quatatra.etamine.market.holder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.bean.MarketBean;

/**
 * One article row of the market list: title, date, read count and the first cover picture.
 */
public class Market1Holder extends BaseViewHolder {
    public Market1Holder(View itemView) {
        super(itemView);
    }

    public void setData(MarketBean data) {
        setText(R.id.market1_title, data.getTitle());
        // Values longer than 10 characters are cut to characters 0 through 9, so a 19-character
        // value shows only its first 10. Null or shorter values are shown unchanged.
        if (data.getReleaseTime() != null && data.getReleaseTime().length() > 10) {
            setText(R.id.market1_time, data.getReleaseTime().substring(0, 10));
        } else {
            setText(R.id.market1_time, data.getReleaseTime());
        }
        setText(R.id.market1_vision, String.valueOf(data.getDisplayNum()));
        ImageView image = getView(R.id.market1_image_end);
        // Visibility is set on both branches because holders are reused; without GONE, a recycled
        // row would keep showing the previous article's picture.
        if (data.getCoverPicUrlList() != null && data.getCoverPicUrlList().size() > 0) {
            image.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).load(data.getCoverPicUrlList().get(0)).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
