/*
 * Supplies one goods banner page to a LoopViewPager, holding an image source and a fixed position,
 * and differs from BannerCreator only in its border colour resource. Each call to CreateView
 * builds a new rounded, centre-cropped image and starts an asynchronous Glide load. DestroyView
 * leaves pages untouched.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.loopViewPager.LoopViewPager;

/**
 * ScrollImage创建辅助，自定义逻辑
 */
public class BannerCreatorGoods<T> implements LoopViewPager.ItemCreator{

    private int     position;
    /**
     * Passed straight to Glide's load, so its type must be one Glide can load.
     */
    private T       url;

    public BannerCreatorGoods(T url, int position) {
        this.url        = url;
        this.position   = position;
    }

    @Override
    public View CreateView(Context context, View view, int resId) {

        RoundedImageView mImage = new RoundedImageView(context);

        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImage.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        // color_EEEEF1 is the only difference from BannerCreator, which uses color_F8F9FC here.
        mImage.setBorderColor(context.getResources().getColor(R.color.color_EEEEF1));
        mImage.setBorderWidth(1f);

        Glide.with(context).load(url).into(mImage);

        return mImage;
    }

    /**
     * 返回条目位置
     */
    @Override
    public int GetViewPosition(View view) {
        // Fixed at construction and returned regardless of the view passed in.
        return position;
    }

    @Override
    public void DestroyView(View view, int postion) {
    }

}
