/*
 * Binds one comparison card per compared product: name, price, first image, score bar and a
 * position-based colour scheme. The adapter position drives both the right margin and which of the
 * first three colour styles a card gets. So the same data can look different depending on where it
 * sits and how many items the list holds. Taps on the buy button are registered here and reach the
 * host through the base adapter's child-click callback.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.ui.view.ProgressView;

public class CompareDetailGoodsAdapter extends BaseQuickAdapter<CompareProductResultBean.Item, BaseViewHolder> {

    /**
     * Used for image loading through the application context, for colour lookups and for inflating
     * the empty view.
     */
    private Context context;

    public CompareDetailGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareProductResultBean.Item item) {
        helper.setText(R.id.tv_name, item.getCommodityName());
        // A null price type falls through to the numeric price. Only type 1 shows the fixed "面议"
        // text; any other value shows price and unit, e.g. "12.5/kg".
        if (item.getPriceType() != null && item.getPriceType() == 1) {
            helper.setText(R.id.tv_price, "面议");
        } else {
            helper.setText(R.id.tv_price, item.getTaxInclusivePrice()+ "/" +item.getProcessUnitName());
        }
        ImageView goodsImg = helper.getView(R.id.iv_goods);
        // The 3dp corner radius is converted to pixels once per bind and used only for the image
        // request below.
        RoundedCorners roundedCorners= new RoundedCorners(ConvertUtils.dp2px(3));
        // Images is a comma-separated list and only the first entry is loaded, e.g. "a.jpg,b.jpg"
        // loads "a.jpg". When it is null or empty, the image view is cleared.
        if (!TextUtils.isEmpty(item.getImages())){
            String img = "";
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                String[] spiltImgs = item.getImages().split(",");
                if (spiltImgs != null && spiltImgs.length > 0) {
                    img = spiltImgs[0];
                }
            }
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            //加载图片采用ApplicationContext
            Glide.with(context.getApplicationContext()).load(img).centerCrop().apply(options).into(goodsImg);
        } else {
            Glide.with(context.getApplicationContext()).clear(goodsImg);
        }
        ProgressView scoreProgress = helper.getView(R.id.score_progress);
        // This position is reused below for both the margin and the colour scheme, so the two
        // always agree for a given bind.
        int layoutPosition = helper.getAdapterPosition();
        View itemView = helper.itemView;
        // Both branches set the margin explicitly because recycled item views keep the margin from
        // their last position. With 3 items, positions 0 and 1 get 7dp and position 2 gets 0; with
        // 2 items, position 0 gets 30dp.
        if (layoutPosition != getItemCount() - 1) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (getItemCount() > 2) {
                layoutParams.rightMargin = ConvertUtils.dp2px(7);
            } else {
                layoutParams.rightMargin = ConvertUtils.dp2px(30);
            }
            itemView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            layoutParams.rightMargin = 0;
            itemView.setLayoutParams(layoutParams);
        }
        // Each of positions 0, 1 and 2 gets its own bar colour, card background, price background
        // and buy-text colour; no other position has a style set here.
        if (layoutPosition == 0) {
            scoreProgress.setInnerLineColor(ColorStateList.valueOf(Color.parseColor("#BE6BB5")));
            itemView.setBackgroundResource(R.drawable.compare_goods_1_bg);
            helper.setBackgroundRes(R.id.tv_price, R.drawable.compare_goods_price_1);
            helper.setTextColor(R.id.tv_buy, context.getResources().getColor(R.color.color_F1972C));
        } else if (layoutPosition == 1) {
            scoreProgress.setInnerLineColor(ColorStateList.valueOf(Color.parseColor("#DA9C09")));
            itemView.setBackgroundResource(R.drawable.compare_goods_2_bg);
            helper.setBackgroundRes(R.id.tv_price,  R.drawable.compare_goods_price_2);
            helper.setTextColor(R.id.tv_buy, context.getResources().getColor(R.color.color_FF718C));
        } else if (layoutPosition == 2) {
            scoreProgress.setInnerLineColor(ColorStateList.valueOf(Color.parseColor("#749546")));
            itemView.setBackgroundResource(R.drawable.compare_goods_3_bg);
            helper.setBackgroundRes(R.id.tv_price,  R.drawable.compare_goods_price_3);
            helper.setTextColor(R.id.tv_buy, context.getResources().getColor(R.color.color_8776FE));
        }
        // The label shows the score string as given plus "分"; a null score becomes an empty
        // string, giving just "分".
        scoreProgress.setText(StringUtils.null2Length0(item.getScore())+"分");
        int score = 0;
        try {
            // The decimal part is cut off, e.g. "85.6" gives 85. An empty or non-numeric score
            // throws, is caught, and leaves the score at 0.
            score = (int) Double.parseDouble(StringUtils.null2Length0(item.getScore()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Clamped to 0–100 so the fraction below stays within 0–1.
        if (score > 100) {
            score = 100;
        } else if (score < 0) {
            score = 0;
        }
        // The bar receives the remaining share rather than the score itself, e.g. a score of 85
        // passes 0.15 and a score of 0 passes 1.
        scoreProgress.setPercent(1 - (float) score / 100f);
        // The buy button's clicks are reported through the base adapter's child-click listener,
        // not handled here.
        helper.addOnClickListener(R.id.tv_buy);
    }

    /**
     * Empties the backing list and redraws the whole list in one step.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * @param resId 图片资源id
     * @param text  提示文字
     */
    public void setEmptyView(int resId, String text) {
        // Builds the placeholder from item_empty with the given icon and text and hands it to the
        // base adapter, which shows it while the data list is empty.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(resId);
        setEmptyView(emptyView);
    }


}
