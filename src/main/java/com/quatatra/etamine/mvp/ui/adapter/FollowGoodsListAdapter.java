/*
 * Binds one followed-goods card: the first image, property chips, the price and its change since
 * the item was followed, the update date, the warehouse address, activity and coupon labels, a
 * stock-status icon in the title, and a checkbox for batch deletion. When an item is marked
 * invalid, every text, chip and icon switches to its invalid color or _gray drawable. Both chip
 * adapters receive that flag when they are constructed. The deleteStatus flag is set through
 * setDeleteStatus, which rebinds all rows so the checkboxes show or hide together.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.frame.widget.tagflowlayout.CustomTagFlowLayout;
import com.quatatra.frame.widget.tagflowlayout.TagBean;

import java.util.ArrayList;
import java.util.List;

public class FollowGoodsListAdapter extends NewGoodsListAdapter {

    public FollowGoodsListAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean bean) {
        // Taps on the cart icon reach the adapter's child-click listener, even though the icon is
        // hidden further down.
        helper.addOnClickListener(R.id.iv_shopping_car);
        CustomTagFlowLayout customTagFlowLayout_tag = helper.itemView.findViewById(R.id.layout_goods_list_tag);
        CustomTagFlowLayout customTagFlowLayout_label = helper.itemView.findViewById(R.id.layout_goods_list_label);
        customTagFlowLayout_tag.setIntercept(true);
        customTagFlowLayout_label.setIntercept(true);
        // Only the first image is loaded, and a null or empty image list clears the ImageView.
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            String url = bean.getImgList().get(0);
            if (url != null) {
                ImageView imageView = helper.itemView.findViewById(R.id.iv_goods);
                // The loading drawable shows until the image arrives, and the transformed resource
                // is cached on disk, with GlideRoundTransform given 6.
                Glide.with(mContext).
                        load(url)
                        .placeholder(R.drawable.iv_loading)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new GlideRoundTransform(mContext, 6))
                        .into(imageView);
            }
        } else {
            Glide.with(mContext).clear((ImageView) helper.itemView.findViewById(R.id.iv_goods));
        }

        TextView textView_money = helper.itemView.findViewById(R.id.tv_money);
        CustomTagFlowLayout layout_goods_list_tag = helper.itemView.findViewById(R.id.layout_goods_list_tag);
        layout_goods_list_tag.setContentPadding(0, 0, 0, 0);
        CustomTagFlowLayout layout_goods_list_label = helper.itemView.findViewById(R.id.layout_goods_list_label);
        layout_goods_list_label.setContentPadding(0, 0, 0, 0);

        // Fresh chip adapters are made on every bind, and each is told whether the item is invalid
        // so its chips pick the matching colors.
        GoodsTagListAdapter goodsTagListAdapter = new GoodsTagListAdapter(mContext, bean.isInvalid());
        GoodsLabelListAdapter goodsLabelListAdapter = new GoodsLabelListAdapter(mContext, bean.isInvalid());
        List<TagBean> list = new ArrayList<>();
        // Each property value becomes one chip whose id is its index, so three properties give ids
        // 0, 1 and 2.
        if (bean.getProperties() != null) {
            int count = bean.getProperties().size();
            for (int i = 0; i < count; i++) {
                TagBean tagBean = new TagBean(i, bean.getProperties().get(i).getValue());
                list.add(tagBean);
            }
        }
        layout_goods_list_tag.setTagAdapter(goodsTagListAdapter);
        layout_goods_list_label.setTagAdapter(goodsLabelListAdapter);
        goodsTagListAdapter.addAllTags(list);

        TextView textView_price = helper.itemView.findViewById(R.id.tv_goods_price);
        if (!bean.isInvalid()) {
            textView_price.setTextColor(Color.parseColor("#FF0036"));
        } else {
            textView_price.setTextColor(Color.parseColor("#A1A4AB"));
        }
        TextView textView_unit = helper.itemView.findViewById(R.id.tv_goods_unit);
        if (!bean.isInvalid()) {
            textView_unit.setTextColor(Color.parseColor("#FF0036"));
        } else {
            textView_unit.setTextColor(Color.parseColor("#A1A4AB"));
        }
        // The unit gets a slash prefix, so a unit "m" reads "/m" after the price.
        textView_unit.setText("/" + bean.getUnit());
        //价格处理
        TextView tv_price_change = helper.itemView.findViewById(R.id.tv_price_change);
        if (bean.getPrice() != null) {
            // Price type 1 means there is no fixed price. The consult text replaces the number at
            // size 15, and the currency symbol, unit and change line are hidden.
            if (bean.getPrice().getPriceType() == 1) {
                tv_price_change.setVisibility(View.GONE);
                textView_unit.setVisibility(View.GONE);
                textView_price.setText("可咨询");
                textView_money.setVisibility(View.GONE);
                textView_price.setTextSize(15);
            } else {
                textView_money.setVisibility(View.VISIBLE);
                if (bean.getPrice().getUnit() != null) {
                    // null2Length0 turns a missing currency symbol into an empty string.
                    textView_money.setText(StringUtils.null2Length0(bean.getPrice().getUnit().getSymbol()));
                }
                tv_price_change.setVisibility(View.VISIBLE);
                textView_unit.setVisibility(View.VISIBLE);
                textView_price.setText(bean.getPrice().getValue());
                textView_price.setTextSize(18);
            }
        } else {
            // Without a price object, every price view is hidden and the price text is cleared.
            textView_money.setVisibility(View.GONE);
            tv_price_change.setVisibility(View.GONE);
            textView_unit.setVisibility(View.GONE);
            textView_price.setText("");
        }

        // This runs after the price block, so a direction of -1 or 1 shows the change line again
        // even when the price type hid it. Any other value keeps the visibility chosen above.
        if (bean.getPriceDirection() == -1) {
            tv_price_change.setVisibility(View.VISIBLE);
            if (!bean.isInvalid()) {
                tv_price_change.setTextColor(Color.parseColor("#19B876"));
            } else {
                tv_price_change.setTextColor(Color.parseColor("#A1A4AB"));
            }
            // The fixed phrase is six characters long, so the span over 0..6 colors only the
            // phrase. The change amount and unit keep the direction color set above; for example,
            // amount 2 with unit u reads as the phrase followed by "2u".
            SpannableString spannableString = new SpannableString("比关注前跌了" + bean.getChangePrice() + bean.getPriceUnit());
            ForegroundColorSpan colorSpan_tv_nature = new ForegroundColorSpan(Color.parseColor("#7F7F81"));
            spannableString.setSpan(colorSpan_tv_nature, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price_change.setText(spannableString);

        } else if (bean.getPriceDirection() == 0) {
            tv_price_change.setVisibility(View.GONE);
            // Clears any compound drawables from the change line.
            tv_price_change.setCompoundDrawables(null, null, null, null);
        } else if (bean.getPriceDirection() == 1) {
            tv_price_change.setVisibility(View.VISIBLE);
            if (!bean.isInvalid()) {
                tv_price_change.setTextColor(Color.parseColor("#FD4915"));
            } else {
                tv_price_change.setTextColor(Color.parseColor("#A1A4AB"));
            }
            // This follows the same layout as the drop case, and the rise phrase is also six
            // characters, so the same 0..6 span applies.
            SpannableString spannableString = new SpannableString("比关注前涨了" + bean.getChangePrice() + bean.getPriceUnit());
            ForegroundColorSpan colorSpan_tv_nature = new ForegroundColorSpan(Color.parseColor("#7F7F81"));
            spannableString.setSpan(colorSpan_tv_nature, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price_change.setText(spannableString);
        }

        if (!bean.isInvalid()) {
            textView_money.setTextColor(Color.parseColor("#FF0036"));
        } else {
            textView_money.setTextColor(Color.parseColor("#A1A4AB"));
        }

        TextView textView_time = helper.itemView.findViewById(R.id.tv_goods_time);
        if (!bean.isInvalid()) {
            textView_time.setTextColor(Color.parseColor("#7F7F81"));
        } else {
            textView_time.setTextColor(Color.parseColor("#A1A4AB"));
        }
        if (bean.getUpdateTime() != null) {
            // Only the text before the first space is kept, so a date-time value shows just its
            // date part. A string made only of spaces splits into an empty array, which is why the
            // length is checked.
            String[] strings = bean.getUpdateTime().split(" ");
            if (strings.length > 0) {
                textView_time.setText(strings[0]);
            }
        }
        TextView textView_address = helper.itemView.findViewById(R.id.tv_goods_address);
        if (!bean.isInvalid()) {
            textView_address.setTextColor(Color.parseColor("#7F7F81"));
        } else {
            textView_address.setTextColor(Color.parseColor("#A1A4AB"));
        }
        textView_address.setText(bean.getWarehouseAddres());

        // Activity labels come first, with ids starting at 0. A coupon label, when present, is
        // appended with the next id and the tag "coupon", which GoodsLabelListAdapter draws with
        // the coupon background.
        List<String> tagArrys = OrderUtils.getactivityTags(bean);
        List<TagBean> tagBeanList_label = new ArrayList<>();
        for (int i = 0, j = tagArrys.size(); i < j; i++) {
            TagBean tagBean = new TagBean(i, tagArrys.get(i));
            tagBeanList_label.add(tagBean);
        }
        String couponTag = bean.getCouponTag();
        if (!TextUtils.isEmpty(couponTag)) {
            TagBean tagBean = new TagBean(tagBeanList_label.size(), couponTag);
            tagBean.setTag("coupon");
            tagBeanList_label.add(tagBean);
        }

        goodsLabelListAdapter.addAllTags(tagBeanList_label);

        // The builder holds two spaces followed by the name, and it is only used when a stock tag
        // is set, where OrderUtils.setSpanTextImage receives it along with the tag drawable.
        // Otherwise the title keeps the plain name set below.
        SpannableStringBuilder spannableStringBuilder_address = new SpannableStringBuilder("");
        spannableStringBuilder_address.append("  " + bean.getName());
        TextView textView_title = helper.itemView.findViewById(R.id.tv_goods_list_title);
        // null2Length0 shows an empty title when the name is missing.
        textView_title.setText(StringUtils.null2Length0(bean.getName()));
        if (!bean.isInvalid()) {
            textView_title.setTextColor(Color.parseColor("#181719"));
        } else {
            textView_title.setTextColor(Color.parseColor("#A1A4AB"));
        }
        // Stock tags 1 to 4 each pick their own drawable, with a _gray variant for invalid items.
        // A tag of 0, any other value, or a missing price leaves the plain title.
        if (bean.getPrice() != null && bean.getPrice().getStockTag() != 0) {
            if (bean.getPrice().getStockTag() == 1) {
                if (!bean.isInvalid()) {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_xianhuochongzu, mContext);
                } else {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_xianhuochongzu_gray, mContext);
                }

            } else if (bean.getPrice().getStockTag() == 2) {
                if (!bean.isInvalid()) {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_xianhuobuzu, mContext);
                } else {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_xianhuobuzu_gray, mContext);
                }
            } else if (bean.getPrice().getStockTag() == 3) {
                if (!bean.isInvalid()) {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_qihuo, mContext);
                } else {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_qihuo_gray, mContext);
                }


            } else if (bean.getPrice().getStockTag() == 4) {
                if (!bean.isInvalid()) {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_yushou, mContext);
                } else {
                    OrderUtils.setSpanTextImage(textView_title, spannableStringBuilder_address, R.drawable.tag_yushou_gray, mContext);
                }

            }
        }

        ImageView imageView = helper.itemView.findViewById(R.id.iv_shopping_car);
        // The cart icon is always hidden here, but its background still mirrors the selection
        // flag.
        imageView.setVisibility(View.GONE);
        imageView.setBackgroundResource(bean.isSelect() ? R.drawable.iv_shopping_car_select : R.drawable.iv_shopping_car);
        ImageView iv_select = helper.getView(R.id.iv_select);

        // The selector drawable follows the view's selected state, which is set from
        // bean.isSelect.
        iv_select.setImageResource(R.drawable.inquiry_product_selector);
        iv_select.setSelected(bean.isSelect());

        // The checkbox shows only while delete mode is on.
        if (deleteStatus) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }

        ImageView iv_invalid = helper.itemView.findViewById(R.id.iv_invalid);
        if (!bean.isInvalid()) {
            iv_invalid.setVisibility(View.GONE);
        } else {
            iv_invalid.setVisibility(View.VISIBLE);
        }

        LinearLayout linearLayout = helper.itemView.findViewById(R.id.ll_label_tag);
        // The whole label row is hidden when there are neither property chips nor labels.
        if (list.size() == 0 && tagBeanList_label.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This is false by default, so checkboxes start out hidden.
     */
    private boolean deleteStatus;

    /**
     * Every row is rebound because each bind reads this flag.
     */
    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
        notifyDataSetChanged();
    }

}
