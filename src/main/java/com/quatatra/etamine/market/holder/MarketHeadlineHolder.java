/*
 * Binds one market-news list row, switching between four layouts based on the bean's media type
 * and UI style: a large single cover with a play icon, a large single cover without it, a row of
 * three thumbnails, or a small thumbnail at the end of the text. setData is the only entry point.
 * It fills the title, date and read count, then sets the visibility of every image container on
 * each path. Rows are recycled, so no path can rely on state left by the item shown before. Cover
 * images are loaded with Glide from the bean's cover URL list.
 */
package com.quatatra.etamine.market.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.bean.MarketBean;
import com.quatatra.etamine.utils.ConvertUtils;

/**
 * 行情营销图文混合的布局
 */
public class MarketHeadlineHolder extends BaseViewHolder {
    public MarketHeadlineHolder(View itemView) {
        super(itemView);
    }

    /**
     * The title is always written, and pinned items get an inline icon. The date and the read
     * count follow. The final branch picks the image layout and also resizes the bottom spacer: 12
     * px-converted units for the large-image and three-image layouts, 19 for the end-thumbnail
     * layout.
     */
    public void setData(Context context, MarketBean data) {
        //置顶行情添加标签
        if (data.isSetTop() == 1) {
            // The leading "/" is only a one-character slot that the ImageSpan below draws over.
            // The title text itself starts two characters later.
            String string = "/ " +data.getTitle();
            SpannableString imgText = new SpannableString(string);

            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_zhiding);
            // ImageSpan draws using the drawable's bounds. Without setting them to the intrinsic
            // size, the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            // The span covers exactly index 0 to 1, the "/" slot. Inclusive-exclusive means text
            // inserted at the start would join the span, while the title after it stays plain.
            imgText.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(R.id.market1_title, imgText);
        }
        else {
            setText(R.id.market1_title, data.getTitle());
        }
        // Only strings longer than 10 characters are trimmed to their first 10. A 19-character
        // timestamp keeps its first 10 characters. A null value clears the time view and a
        // shorter value is shown as is.
        if (data.getReleaseTime() != null && data.getReleaseTime().length() > 10) {
            setText(R.id.market1_time, data.getReleaseTime().substring(0, 10));
        } else {
            setText(R.id.market1_time, data.getReleaseTime() == null ? "" : data.getReleaseTime());
        }
        int displayNum = data.getDisplayNum();
        String temp = String.valueOf(displayNum);
        // Counts are capped for display. For example, 12345 becomes "9999+ 阅读", while 42 stays "42
        // 阅读".
        if (displayNum > 9999) {
            temp = String.valueOf(9999) + "+";
        }
        setText(R.id.market1_vision, temp + " 阅读");
        ImageView imageEnd = getView(R.id.market1_image_end);
        ImageView imageSingle = getView(R.id.market1_image_single);

        FrameLayout fl = getView(R.id.fl_middle_image);

        ConstraintLayout llMiddle = getView(R.id.ll_middle);
        ImageView ivMiddle1 = getView(R.id.iv_middle_img1);
        ImageView ivMiddle2 = getView(R.id.iv_middle_img2);
        ImageView ivMiddle3 = getView(R.id.iv_middle_img3);
        View bottom = getView(R.id.view_bottom);

        ImageView ivVideo = getView(R.id.iv_video);

        // The media-type check comes first, so a video row ignores uiStyle. It shows the play icon
        // over the single large cover and hides the end thumbnail and the three-image strip. If
        // the cover list is null or empty, no image request is made.
        if (data.getMediaType() != null && data.getMediaType().equals("vedio_type")) { // 视频
            ivVideo.setVisibility(View.VISIBLE);
            imageEnd.setVisibility(View.GONE);
            imageSingle.setVisibility(View.VISIBLE);
            fl.setVisibility(View.VISIBLE);
            ivMiddle1.setVisibility(View.GONE);
            ivMiddle2.setVisibility(View.GONE);
            ivMiddle3.setVisibility(View.GONE);
            llMiddle.setVisibility(View.GONE);
            bottom.getLayoutParams().height = ConvertUtils.toPx(bottom.getContext(), 12);

            if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 0) {
                Glide.with(itemView.getContext())
                        .load(data.getCoverPicUrlList().get(0))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.iv_loading)
                        .placeholder(R.drawable.iv_loading)
                        .into(imageSingle);
            }else {
                Glide.with(itemView.getContext()).clear(imageSingle);
                imageSingle.setImageResource(R.drawable.iv_loading);
            }
        }else if (!TextUtils.isEmpty(data.getUiStyle())) {
            // Style "1" is the video layout without the play icon: one large cover inside the
            // middle frame.
            if (data.getUiStyle().equals("1")) {
                ivVideo.setVisibility(View.GONE);
                imageEnd.setVisibility(View.GONE);
                imageSingle.setVisibility(View.VISIBLE);
                fl.setVisibility(View.VISIBLE);
                ivMiddle1.setVisibility(View.GONE);
                ivMiddle2.setVisibility(View.GONE);
                ivMiddle3.setVisibility(View.GONE);
                llMiddle.setVisibility(View.GONE);
                bottom.getLayoutParams().height = ConvertUtils.toPx(bottom.getContext(), 12);

                if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 0) {
                    Glide.with(itemView.getContext())
                            .load(data.getCoverPicUrlList().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.iv_loading)
                            .placeholder(R.drawable.iv_loading)
                            .into(imageSingle);
                }else {
                    Glide.with(itemView.getContext()).clear(imageSingle);
                    imageSingle.setImageResource(R.drawable.iv_loading);
                }
            }
            else if (data.getUiStyle().equals("2")) {
                // Style "2" shows the three-thumbnail strip inside the middle frame. It hides both
                // single-image views and the play icon.
                ivVideo.setVisibility(View.GONE);
                bottom.getLayoutParams().height = ConvertUtils.toPx(bottom.getContext(), 12);
                imageEnd.setVisibility(View.GONE);
                imageSingle.setVisibility(View.GONE);
                fl.setVisibility(View.VISIBLE);
                llMiddle.setVisibility(View.VISIBLE);
                ivMiddle1.setVisibility(View.VISIBLE);
                ivMiddle2.setVisibility(View.VISIBLE);
                ivMiddle3.setVisibility(View.VISIBLE);

                // Each slot i loads cover i only when the list has more than i entries. Otherwise
                // the slot gets the loading drawable directly, so a recycled row cannot keep a
                // previous item's picture. With two covers, slots 1 and 2 load and slot 3 shows
                // the placeholder.
                if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 0) {
                    Glide.with(itemView.getContext())
                            .load(data.getCoverPicUrlList().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.iv_loading)
                            .placeholder(R.drawable.iv_loading)
                            .into(ivMiddle1);
                }else {
                    ivMiddle1.setImageResource(R.drawable.iv_loading);
                }

                if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 1) {
                    Glide.with(itemView.getContext())
                            .load(data.getCoverPicUrlList().get(1))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.iv_loading)
                            .placeholder(R.drawable.iv_loading)
                            .into(ivMiddle2);
                }else {
                    ivMiddle2.setImageResource(R.drawable.iv_loading);
                }

                if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 2) {
                    Glide.with(itemView.getContext())
                            .load(data.getCoverPicUrlList().get(2))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.iv_loading)
                            .placeholder(R.drawable.iv_loading)
                            .into(ivMiddle3);
                }else {
                    ivMiddle3.setImageResource(R.drawable.iv_loading);
                }
            }
            else {
                // Any other non-empty style falls back to the end-thumbnail layout, with the
                // middle frame gone and the taller 19-unit spacer.
                imageEnd.setVisibility(View.VISIBLE);
                imageSingle.setVisibility(View.GONE);
                fl.setVisibility(View.GONE);

                if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 0) {
                    Glide.with(itemView.getContext())
                            .load(data.getCoverPicUrlList().get(0))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.iv_loading)
                            .placeholder(R.drawable.iv_loading)
                            .into(imageEnd);
                }else {
                    Glide.with(itemView.getContext()).clear(imageEnd);
                    imageEnd.setImageResource(R.drawable.iv_loading);
                }
                bottom.getLayoutParams().height = ConvertUtils.toPx(bottom.getContext(), 19);
                ivVideo.setVisibility(View.GONE);
            }
        }
        else {
            // An empty or null uiStyle on a non-video item gets the same end-thumbnail layout as
            // an unrecognised style.
            imageEnd.setVisibility(View.VISIBLE);
            imageSingle.setVisibility(View.GONE);
            fl.setVisibility(View.GONE);

            if (null != data.getCoverPicUrlList() && data.getCoverPicUrlList().size() > 0) {
                Glide.with(itemView.getContext())
                        .load(data.getCoverPicUrlList().get(0))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.iv_loading)
                        .placeholder(R.drawable.iv_loading)
                        .into(imageEnd);
            }else {
                Glide.with(itemView.getContext()).clear(imageEnd);
                imageEnd.setImageResource(R.drawable.iv_loading);
            }
            bottom.getLayoutParams().height = ConvertUtils.toPx(bottom.getContext(), 19);
            ivVideo.setVisibility(View.GONE);
        }
    }
}
