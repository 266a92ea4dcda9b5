/*
 * Supplies one banner page to a LoopViewPager. CreateView builds a RoundedImageView with dp_10
 * corners and a border color, then starts a Glide load of url into it and returns the view at
 * once, before the image arrives. GetViewPosition reports the position fixed at construction.
 */
package com.quatatra.etamine.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;

public class Market1BannerCreator<T> implements LoopViewPager.ItemCreator {
    private T url;
    private int position;
    public Market1BannerCreator(T url,int position) {
        this.url = url;
        this.position = position;
    }

    @Override
    public View CreateView(Context context, View view, int i) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        imageView.setBorderColor(context.getResources().getColor(R.color.color_F8F9FC));
        // url is generic and is passed straight to Glide's load, so its type must be one Glide can
        // load.
        Glide.with(context).load(url).into(imageView);
        return imageView;
    }

    @Override
    public int GetViewPosition(View view) {
        // The view argument is ignored; each creator answers with its own construction position.
        return position;
    }

    @Override
    public void DestroyView(View view, int i) {

    }
}
