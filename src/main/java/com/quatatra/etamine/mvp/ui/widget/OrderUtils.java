/*
 * Builds product card views and formatted price text. setProductData and setProductDataForShopping
 * fill in a product's title, price, image, category-specific description rows, activity labels and
 * tag badges. The first works through a BaseViewHolder and also handles compare and cart clicks,
 * like and favorite counts, and a greyed invalid state; the second looks its views up on a plain
 * View. Both pass activity tags through getactivityTags into updateLabel, which rebuilds a
 * FlowLayout of small TextView labels, and both draw inline icons with setSpanText and
 * setSpanTextImage. The getMoney helpers return SpannableStrings that shrink a prefix, a range or
 * the decimal part of an amount, and every method is static with no shared state.
 */
package com.quatatra.etamine.mvp.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.ui.widget.CenterAlignSpan;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderUtils {
    /**
     * Passes a zero background color, so each label gets a drawable background chosen by is_full,
     * and uses the color_FF0036 resource as the text color.
     */
    public static void updateLabel(FlowLayout mFlowLayout, List<String> datas, Context mContext, Boolean is_full){
        updateLabel(mFlowLayout,datas,mContext,0,mContext.getResources().getColor(R.color.color_FF0036),is_full);
    }

    /**
     * Rebuilds mFlowLayout with one TextView per string in datas, in list order. Despite their
     * names, a non-zero color becomes each label's flat background and colorBg is always the text
     * color. With color 0 the background is iv_goods_un_full when is_full is true and
     * iv_goods_full otherwise, and is_full is unboxed, so it must not be null in that case. A null
     * datas leaves the layout empty.
     */
    public static void updateLabel(FlowLayout mFlowLayout, List<String> datas, Context mContext, int color, int colorBg, Boolean is_full) {
        // Clearing first keeps repeated binds of a recycled view from stacking old labels on top
        // of new ones.
        mFlowLayout.removeAllViews();
        if (datas != null) {
            int index = 0;
            for (String string : datas) {
                TextView tv = new TextView(mContext);

                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                tv.setTextColor(colorBg);
                tv.setText(string);
                // The tag holds the label's position in datas, starting at 0.
                tv.setTag(index);
                tv.setSelected(false);
                if (color!=0){
                    tv.setBackgroundColor(color);
                }else{
                    if (is_full){
                        tv.setBackgroundResource(R.drawable.iv_goods_un_full);
                    }else{
                        tv.setBackgroundResource(R.drawable.iv_goods_full);
                    }
                }

                // Padding is horizontal only, using the ConvertUtils.toPx result for 5; vertical
                // padding is zero, so the label's height is set by the 10 dip text.
                int padding = ConvertUtils.toPx(mContext,5F);
                tv.setPadding(padding,0,padding,0);
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Right and bottom margins of dp_4 space the labels apart both horizontally and
                // vertically.
                layoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
                layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);

                mFlowLayout.addView(tv, layoutParams);
                index++;
            }
        }
    }

    /**
     * Returns display strings for the product's first activity only. A null or empty activity
     * list, a null type or a null activityTypes gives an empty list. The type is parsed as an int,
     * so a non-numeric type throws NumberFormatException.
     */
    public static List<String> getDiscountInfos(ProductBean discountSubBean) {
        List<String> discountInfo = new ArrayList<>();
        if (discountSubBean.getActivityList()!=null && discountSubBean.getActivityList().size()>0 && discountSubBean.getActivityList().get(0).getType()!=null){
            int activityType = Integer.parseInt(discountSubBean.getActivityList().get(0).getType());
            List<ProductBean.ActivityListBean.ActivityTypesBean> activityTypes = discountSubBean.getActivityList().get(0).getActivityTypes();
            if (activityTypes==null){
                return discountInfo;
            }
            for (ProductBean.ActivityListBean.ActivityTypesBean activityTypesBean : activityTypes) {
                // Type 2 ignores the entry and checks only the activity's reduceNumber, adding the
                // same fixed string once per entry when that number parses above zero. Two entries
                // therefore give two copies, and a value of "0" adds nothing. Other types add each
                // entry's discount note.
                if (activityType==2){
                    if (discountSubBean.getActivityList().get(0).getReduceNumber()!=null && Float.parseFloat(discountSubBean.getActivityList().get(0).getReduceNumber())>0){
                        discountInfo.add("\u62fc\u56e2\u4ef7");
                    }
                }else{
                    discountInfo.add(activityTypesBean.getDiscountNote());
                }
            }
        }
        return discountInfo;
    }

    /**
     * Copies the product's activity tags into a new list in the same order. Null or empty tags
     * give an empty list, so the result can go straight to updateLabel.
     */
    public static List<String> getactivityTags(ProductBean discountSubBean) {
        List<String> discountInfo = new ArrayList<>();
        if (discountSubBean.getActivityTags() != null && discountSubBean.getActivityTags().size() > 0) {
            for (String activityTag : discountSubBean.getActivityTags()) {
                discountInfo.add(activityTag);
            }
        }
        return discountInfo;
    }

    // Binds a product into a list item, optionally greying it out when invalid
    public static void setProductData(BaseViewHolder helper, ProductBean item, Context mContext, boolean showInvalid,boolean isPageStyle) {
        // The title color is reset to color_333333 on every bind because the invalid branch below
        // greys it, and a recycled row would otherwise keep that grey.
        helper.setTextColor(R.id.item1_title, mContext.getResources().getColor(R.color.color_333333));
        // Self-supported items get the iv_goods_zi_ying icon after the name via setSpanText. For
        // MS01, MH01 and PB01 the category branch below rewrites the title again, so this icon
        // only remains for other categories.
        if (item.getSelfSupport() == 1) {
            OrderUtils.setSpanText((TextView) helper.getView(R.id.item1_title), item.getName(), R.drawable.iv_goods_zi_ying, mContext);
        } else {
            helper.setText(R.id.item1_title, item.getName());
        }

        // The first commodity detail decides the price. Price type 1 shows the face_to_talk string
        // instead of a number; any other type shows the escaped prefix plus the tax-inclusive
        // price. With no details the price is cleared, so a recycled row shows no stale amount.
        if (item != null && item.getCommofityDetailList() != null && item.getCommofityDetailList() != null && item.getCommofityDetailList().size() > 0) {
            if (item.getCommofityDetailList().get(0).getPriceType() == 1) {
                helper.setText(R.id.item1_price, mContext.getResources().getString(R.string.face_to_talk));
            } else {
                String price = "\u00a5" + item.getCommofityDetailList().get(0).getTaxInclusivePrice();
                SpannableString spannableString = new SpannableString(price);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
                // Only index 0, the one-character prefix, drops to 10 dip; the digits keep the
                // TextView's own size. For a price of 25.5 the text has five characters and only
                // the first is shrunk.
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item1_price, spannableString);
            }
        } else {
            helper.setText(R.id.item1_price, "");
        }


        // The img field can hold several comma-separated URLs and only the first is loaded, so
        // "a.jpg,b.jpg" loads "a.jpg". An empty string goes to Glide when there is no image.
        String mainImg = "";
        if (item.getImg()!=null && !TextUtils.isEmpty(item.getImg())){
            String[] imgs = item.getImg().split(",");
            if (imgs!=null && imgs.length>0) {
                mainImg = imgs[0];
            }
        }
        Glide.with(mContext).load(mainImg).into((ImageView) helper.getView(R.id.item1_img));
        // The secondary texts and the price are reset to their normal colors on every bind for the
        // same reason as the title: the invalid branch greys them.
        helper.setTextColor(R.id.tv_descript1, mContext.getResources().getColor(R.color.color_9ea5b9));
        helper.setTextColor(R.id.tv_descript2, mContext.getResources().getColor(R.color.color_9ea5b9));
        helper.setTextColor(R.id.tv_descript3, mContext.getResources().getColor(R.color.color_9ea5b9));
        helper.setTextColor(R.id.tv_descript4, mContext.getResources().getColor(R.color.color_9ea5b9));
        helper.setTextColor(R.id.tv_praise_num, mContext.getResources().getColor(R.color.color_9ea5b9));
        helper.setTextColor(R.id.tv_goods_like_num, mContext.getResources().getColor(R.color.color_9ea5b9));
        helper.setTextColor(R.id.item1_price, mContext.getResources().getColor(R.color.color_FF0036));
        // resLine is the greyed category icon that the invalid branch puts in front of the title.
        // Unknown categories fall back to the same icon as MS01.
        int resLine;
        // Each known category fills three or four description rows with its own fields. Each row
        // starts with a fixed label, and null values show as empty text via null2Length0. The
        // category icon is then drawn over a leading "S" placeholder in the title.
        if (item.getCategory().getCode().equals("MS01")) {
            helper.setText(R.id.tv_descript1, "\u8d28\u91cf\u7b49\u7ea7\uff1a" + StringUtils.null2Length0(item.getYarnLevelName()));
            helper.setText(R.id.tv_descript2, "\u54c1\u724c\uff1a" + StringUtils.null2Length0(item.getBrandName()));
            helper.setText(R.id.tv_descript3, "\u5de5\u827a\uff1a" + StringUtils.null2Length0(item.getTechnologyName()));
            // In BaseViewHolder, setGone with false hides the view and true shows it, so MS01 and
            // PB01 hide the fourth row while MH01 shows it.
            helper.setGone(R.id.tv_descript4,false);
            OrderUtils.setSpanTextImage((TextView) helper.getView(R.id.item1_title), "S" + item.getName(), R.drawable.good_list_line_tag, mContext);
            resLine = R.drawable.good_list_line_un_tag;
        } else if (item.getCategory().getCode().equals("MH01")) {
            helper.setGone(R.id.tv_descript4,true);
            helper.setText(R.id.tv_descript1, "\u5e73\u5747\u957f\u5ea6\uff1a" + StringUtils.null2Length0(item.getLength()));
            helper.setText(R.id.tv_descript4, "\u542b\u6742\uff1a" + StringUtils.null2Length0(item.getCleannessTrash()));
            OrderUtils.setSpanTextImage((TextView) helper.getView(R.id.item1_title), "S" + item.getName(), R.drawable.good_list_cotton_tag, mContext);
            helper.setText(R.id.tv_descript3, "\u5e73\u5747\u9a6c\u503c\uff1a" + StringUtils.null2Length0(item.getMicronaire()));
            helper.setText(R.id.tv_descript2, "\u6bd4\u5f3a\uff1a" + StringUtils.null2Length0(item.getSpecificStrength()));
            resLine = R.drawable.good_list_cotton_un_tag;
        } else if (item.getCategory().getCode().equals("PB01")) {
            // PB01 reads its fields from the nested product DTO rather than from the item itself.
            helper.setText(R.id.tv_descript1, "\u514b\u91cd\uff1a" + StringUtils.null2Length0(item.getProductDTO().getGrammage()));
            helper.setText(R.id.tv_descript2, "\u652f\u6570\uff1a" + StringUtils.null2Length0(item.getProductDTO().getActualCount()));
            helper.setText(R.id.tv_descript3, "\u89c4\u683c\u8bf4\u660e\uff1a" + StringUtils.null2Length0(item.getProductDTO().getSpecification()));
            helper.setGone(R.id.tv_descript4,false);
            OrderUtils.setSpanTextImage((TextView) helper.getView(R.id.item1_title), "S" + item.getName(), R.drawable.good_list_cloth_tag, mContext);
            resLine = R.drawable.good_list_cloth_un_tag;
        } else {
            // Other categories keep the title set above and only choose the fallback greyed icon.
            resLine = R.drawable.good_list_line_un_tag;
        }

        // Labels are shown only when the product has activity tags. Color 0 with is_full false
        // gives each label the iv_goods_full background and 0xFFFF0036 text.
        FlowLayout mFlowLayout = (FlowLayout) helper.getView(R.id.reduce_activity);
        if (item != null && item.getActivityTags() != null && item.getActivityTags().size() != 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
            updateLabel(mFlowLayout, OrderUtils.getactivityTags(item), mContext, 0, 0xFFFF0036,false);
        } else {
            mFlowLayout.setVisibility(View.GONE);
        }

        // These child views report their clicks to the adapter's item-child click listener instead
        // of handling them here.
        helper.addOnClickListener(R.id.iv_compare);
        helper.addOnClickListener(R.id.iv_shopping_car);

        // The compare icon may be missing from a layout, so it is checked for null. Selected items
        // show the grey variant.
        ImageView compare_select = (ImageView) helper.getView(R.id.iv_compare);
        if (compare_select != null) {
            if (item.isSelect()) {
                compare_select.setImageResource(R.drawable.good_pk_gray_icon);
            } else {
                compare_select.setImageResource(R.drawable.good_pk_icon);
            }
        }

        ImageView iv_good_top = (ImageView) helper.getView(R.id.iv_goods_list_top);
        ImageView iv_new = (ImageView) helper.getView(R.id.iv_goods_newGoods);
        ImageView iv_hot = (ImageView) helper.getView(R.id.iv_goods_hotSale);

        // All three badges start hidden on every bind; the tag loop below only ever turns them on.
        iv_good_top.setVisibility(View.GONE);
        iv_new.setVisibility(View.GONE);
        iv_hot.setVisibility(View.GONE);

        ImageView iv_collection = (ImageView) helper.getView(R.id.iv_praise);
        ImageView iv_like = (ImageView) helper.getView(R.id.iv_goods_like);
        TextView tv_collection = (TextView) helper.getView(R.id.tv_praise_num);
        TextView tv_like = (TextView) helper.getView(R.id.tv_goods_like_num);
        // Both counts default to "0", so a recycled row never shows another item's number.
        tv_collection.setText("0");
        tv_like.setText("0");


        // resModel is the greyed top badge used if the item turns out invalid. It stays
        // goods_low_un_price when no m0 or m1 remark is found.
        int resModel = R.drawable.goods_low_un_price;

        // Tags are matched by remark, with three accepted spellings per badge. An m1 remark shows
        // the low-price top badge and an m0 remark the recommend badge; both use the same view, so
        // the last such tag in the list decides its image. The l0 and l1 checks are separate ifs,
        // so the top, new and hot badges can all show together, and isPageStyle only switches the
        // top badge to its home variants.
        if (item.getTagList() != null) {
            for (int i = 0; i < item.getTagList().size(); i++) {
                if (item.getTagList().get(i).getRemark() != null) {
                    if (item.getTagList().get(i).getRemark().equals("shaxian_m1") || item.getTagList().get(i).getRemark().equals("peibu_m1") || item.getTagList().get(i).getRemark().equals("mianhua_m1")) {
                        iv_good_top.setVisibility(View.VISIBLE);
                        resModel = R.drawable.goods_low_un_price;
                        if (isPageStyle) {
                            iv_good_top.setImageResource(R.drawable.goods_low_price_home);
                        }else{
                            iv_good_top.setImageResource(R.drawable.goods_low_price);
                        }
                    }else if (item.getTagList().get(i).getRemark().equals("shaxian_m0") || item.getTagList().get(i).getRemark().equals("peibu_m0") || item.getTagList().get(i).getRemark().equals("mianhua_m0")){
                        if (isPageStyle) {
                            iv_good_top.setImageResource(R.drawable.goods_recommend_home);
                        }else{
                            iv_good_top.setImageResource(R.drawable.goods_recommend);
                        }
                        resModel = R.drawable.goods_un_recommend;
                        iv_good_top.setVisibility(View.VISIBLE);
                    }

                    if (item.getTagList().get(i).getRemark().equals("shaxian_l0") || item.getTagList().get(i).getRemark().equals("peibu_l0") || item.getTagList().get(i).getRemark().equals("mianhua_l0")) {
                        iv_new.setVisibility(View.VISIBLE);
                        iv_new.setImageResource(R.drawable.iv_new_product);
                    }

                    if (item.getTagList().get(i).getRemark().equals("shaxian_l1") || item.getTagList().get(i).getRemark().equals("peibu_l1") || item.getTagList().get(i).getRemark().equals("mianhua_l1")) {
                        iv_hot.setVisibility(View.VISIBLE);
                        iv_hot.setImageResource(R.drawable.iv_hot_sale);
                    }
                }
            }
        }
        // A null or zero count leaves the text at "0" and the icon unchanged. Counts above 99 are
        // capped, so 150 shows "99+" while 42 shows "42".
        if (item.getLikeCount() != null && item.getLikeCount() > 0) {
            iv_like.setImageResource(R.drawable.iv_praise);
            if (item.getLikeCount() > 99) {
                tv_like.setText("99+");
            } else {
                tv_like.setText(String.valueOf(item.getLikeCount()));
            }
        }

        // Favorites pair with the view whose id is iv_praise and the text tv_praise_num, while
        // likes above use iv_goods_like and tv_goods_like_num.
        if (item.getFavoriteCount() != null && item.getFavoriteCount() > 0) {
            iv_collection.setImageResource(R.drawable.iv_goods_like);
            if (item.getFavoriteCount() > 99) {
                tv_collection.setText("99+");
            } else {
                tv_collection.setText(String.valueOf(item.getFavoriteCount()));
            }
        }


    // With showInvalid, the invalid marker is hidden first and shown again only for invalid items.
    // Those items also get each icon swapped for a greyed drawable and each text set to
    // color_D8D8D8. Without showInvalid this block does nothing, so invalid items look normal.
    if (showInvalid) {
        helper.setGone(R.id.iv_goods_list_invalid,false);
        if (item.getInvalid()) {
            iv_good_top.setImageResource(resModel);
            // The new and hot images are swapped even when those badges are hidden; only the image
            // changes, and visibility stays as the tag loop left it.
            iv_new.setImageResource(R.drawable.iv_new_un_product);
            iv_hot.setImageResource(R.drawable.iv_hot_un_sale);
            // Labels are rebuilt with 0xFFD8D8D8 text and, through is_full true, the
            // iv_goods_un_full background. When the layout is GONE, this only refills a hidden
            // view.
            updateLabel(mFlowLayout, OrderUtils.getactivityTags(item), mContext, 0, 0xFFD8D8D8,true);
            iv_collection.setImageResource(R.drawable.iv_goods_un_like);
            iv_like.setImageResource(R.drawable.iv_un_praise);
            // The title is redrawn from the name with resLine over the "S" placeholder. This drops
            // the colored category icon and any self-support icon.
            OrderUtils.setSpanTextImage((TextView) helper.getView(R.id.item1_title), "S" + item.getName(), resLine, mContext);
            helper.setTextColor(R.id.item1_title, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.tv_descript1, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.tv_descript2, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.tv_descript3, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.tv_descript4, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.tv_praise_num, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.tv_goods_like_num, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setTextColor(R.id.item1_price, mContext.getResources().getColor(R.color.color_D8D8D8));
            helper.setGone(R.id.iv_goods_list_invalid, true);
        }
    }
    }

    // Binds a product into a plain view
    public static void setProductDataForShopping(View view, ProductBean item, Context mContext) {
        // Uses the same title, price, image, description, label and badge logic as setProductData,
        // but finds views with findViewById on a plain View. It has no color reset, click wiring,
        // count display, invalid handling or page-style badge choice.
        if (item.getSelfSupport() == 1) {
            OrderUtils.setSpanText((TextView) view.findViewById(R.id.item1_title), item.getName(), R.drawable.iv_goods_zi_ying, mContext);
        } else {
            ((TextView) view.findViewById(R.id.item1_title)).setText(item.getName());
        }

        // There is no else branch here, so an item without commodity details keeps whatever price
        // text the view already had.
        if (item != null && item.getCommofityDetailList() != null && item.getCommofityDetailList() != null && item.getCommofityDetailList().size() > 0) {
            if (item.getCommofityDetailList().get(0).getPriceType() == 1) {
                ((TextView) view.findViewById(R.id.item1_price)).setText(mContext.getResources().getString(R.string.face_to_talk));
            } else {
                String price = "\u00a5" + item.getCommofityDetailList().get(0).getTaxInclusivePrice();
                SpannableString spannableString = new SpannableString(price);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
                spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) view.findViewById(R.id.item1_price)).setText(spannableString);
            }
        }

        String mainImg = "";
        if (item.getImg()!=null && !TextUtils.isEmpty(item.getImg())){
            String[] imgs = item.getImg().split(",");
            if (imgs!=null && imgs.length>0) {
                mainImg = imgs[0];
            }
        }

        Glide.with(mContext).load(mainImg).into((ImageView) view.findViewById(R.id.item1_img));
        // Categories other than MS01, MH01 and PB01 get no description text and no category icon.
        if (item.getCategory().getCode().equals("MS01")) {
            ((TextView) view.findViewById(R.id.tv_descript1)).setText("\u8d28\u91cf\u7b49\u7ea7\uff1a" + StringUtils.null2Length0(item.getYarnLevelName()));
            ((TextView) view.findViewById(R.id.tv_descript2)).setText("\u54c1\u724c\uff1a" + StringUtils.null2Length0(item.getBrandName()));
            ((TextView) view.findViewById(R.id.tv_descript3)).setText("\u5de5\u827a\uff1a" + StringUtils.null2Length0(item.getTechnologyName()));
            // Plain View visibility is used here: the fourth row is GONE for MS01 and PB01 and
            // VISIBLE for MH01.
            view.findViewById(R.id.tv_descript4).setVisibility(View.GONE);
            OrderUtils.setSpanTextImage((TextView) view.findViewById(R.id.item1_title), "S" + item.getName(), R.drawable.good_list_line_tag, mContext);
        } else if (item.getCategory().getCode().equals("MH01")) {
            view.findViewById(R.id.tv_descript4).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_descript1)).setText("\u5e73\u5747\u957f\u5ea6\uff1a" + StringUtils.null2Length0(item.getLength()));
            ((TextView) view.findViewById(R.id.tv_descript4)).setText("\u542b\u6742\uff1a" + StringUtils.null2Length0(item.getCleannessTrash()));
            OrderUtils.setSpanTextImage((TextView) view.findViewById(R.id.item1_title), "S" + item.getName(), R.drawable.good_list_cotton_tag, mContext);
            ((TextView) view.findViewById(R.id.tv_descript3)).setText("\u5e73\u5747\u9a6c\u503c\uff1a" + StringUtils.null2Length0(item.getMicronaire()));
            ((TextView) view.findViewById(R.id.tv_descript2)).setText("\u6bd4\u5f3a\uff1a" + StringUtils.null2Length0(item.getSpecificStrength()));
        } else if (item.getCategory().getCode().equals("PB01")) {
            ((TextView) view.findViewById(R.id.tv_descript1)).setText("\u514b\u91cd\uff1a" + StringUtils.null2Length0(item.getProductDTO().getGrammage()));
            ((TextView) view.findViewById(R.id.tv_descript2)).setText("\u652f\u6570\uff1a" + StringUtils.null2Length0(item.getProductDTO().getActualCount()));
            ((TextView) view.findViewById(R.id.tv_descript3)).setText("\u89c4\u683c\u8bf4\u660e\uff1a" + StringUtils.null2Length0(item.getProductDTO().getSpecification()));
            view.findViewById(R.id.tv_descript4).setVisibility(View.GONE);
            OrderUtils.setSpanTextImage((TextView) view.findViewById(R.id.item1_title), "S" + item.getName(), R.drawable.good_list_cloth_tag, mContext);
        }


        // Labels use the same 0xFFFF0036 text and iv_goods_full background as the list card.
        FlowLayout mFlowLayout = (FlowLayout) view.findViewById(R.id.reduce_activity);
        if (item != null && item.getActivityTags() != null && item.getActivityTags().size() != 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
            updateLabel(mFlowLayout, OrderUtils.getactivityTags(item), mContext, 0, 0xFFFF0036,false);
        } else {
            mFlowLayout.setVisibility(View.GONE);
        }


        ImageView iv_good_top = (ImageView) view.findViewById(R.id.iv_goods_list_top);
        ImageView iv_new = (ImageView) view.findViewById(R.id.iv_goods_newGoods);
        ImageView iv_hot = (ImageView) view.findViewById(R.id.iv_goods_hotSale);
        iv_good_top.setVisibility(View.GONE);
        iv_new.setVisibility(View.GONE);
        iv_hot.setVisibility(View.GONE);
        // Tag matching is the same as in the list card but always uses the non-home drawables. The
        // last m0 or m1 tag decides the top badge.
        if (item.getTagList() != null) {
            for (int i = 0; i < item.getTagList().size(); i++) {
                if (item.getTagList().get(i).getRemark() != null) {
                    if (item.getTagList().get(i).getRemark().equals("shaxian_m1") || item.getTagList().get(i).getRemark().equals("peibu_m1") || item.getTagList().get(i).getRemark().equals("mianhua_m1")) {
                        iv_good_top.setVisibility(View.VISIBLE);
                        iv_good_top.setImageResource(R.drawable.goods_low_price);
                    }else if (item.getTagList().get(i).getRemark().equals("shaxian_m0") || item.getTagList().get(i).getRemark().equals("peibu_m0") || item.getTagList().get(i).getRemark().equals("mianhua_m0")){
                        iv_good_top.setVisibility(View.VISIBLE);
                        iv_good_top.setImageResource(R.drawable.goods_recommend);
                    }

                    if (item.getTagList().get(i).getRemark().equals("shaxian_l0") || item.getTagList().get(i).getRemark().equals("peibu_l0") || item.getTagList().get(i).getRemark().equals("mianhua_l0")) {
                        iv_new.setVisibility(View.VISIBLE);
                        iv_new.setImageResource(R.drawable.iv_new_product);
                    }

                    if (item.getTagList().get(i).getRemark().equals("shaxian_l1") || item.getTagList().get(i).getRemark().equals("peibu_l1") || item.getTagList().get(i).getRemark().equals("mianhua_l1")) {
                        iv_hot.setVisibility(View.VISIBLE);
                        iv_hot.setImageResource(R.drawable.iv_hot_sale);
                    }
                }
            }
        }


    }

    /**
     * Appends four spaces to the title, which becomes a single space when empty, and puts the icon
     * over the second of them. That leaves one space between the text and the icon and two after
     * it. "Cotton" becomes ten characters with the icon at index 7; an empty title becomes five
     * characters with the icon at index 2.
     */
    public static void setSpanText(TextView tv, String title, int res, Context mContext) {
        title = TextUtils.isEmpty(title) ? " " : title + "" + "";
        title += "    ";
        SpannableString spanString = new SpannableString(title);
        CenterAlignSpan span = new CenterAlignSpan(mContext, res);
        spanString.setSpan(span, title.length() - 3, title.length() - 2, 1);
        tv.setText(spanString);
    }

    /**
     * Covers the first character of title with the icon, which is why callers prefix the name with
     * an "S" placeholder for the image to hide. The title must have at least one character for the
     * 0-to-1 span.
     */
    public static void setSpanTextImage(TextView tv, CharSequence title, int res, Context mContext) {
        SpannableString spanString = new SpannableString(title);
        CenterAlignSpan span = new CenterAlignSpan(mContext, res);
        spanString.setSpan(span, 0, 1, 1);
        tv.setText(spanString);
    }

    /**
     * Prepends a two-character prefix (the escaped symbol and a space) and shrinks it to 10 dip,
     * then shrinks everything from the first "." to the end. For "12.50" the text has seven
     * characters: the prefix spans 0 to 2 and ".50" spans 4 to 7, leaving "12" at the view's size.
     */
    public static SpannableString getMoneyStr(String money) {
        money = "\u00a5 " + money;
        SpannableString spannableString = new SpannableString(money);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(sizeSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int point = money.indexOf(".");
        if (point > -1) {// shrink the decimal part
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), point, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /**
     * Shrinks a caller-chosen range to 10 dip, plus the decimal part. Both indices must lie within
     * the string, with start not after end, or setSpan throws IndexOutOfBoundsException. With
     * "9.99", 0 and 1, both "9" and ".99" shrink.
     */
    public static SpannableString getMoneyStr(String money,int startIndex,int endIndex) {
        SpannableString spannableString = new SpannableString(money);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int point = money.indexOf(".");
        if (point > -1) {// shrink the decimal part
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), point, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /**
     * Only the decimal part is resized, to sizeInt dip. A value with no "." such as "100" comes
     * back with no span.
     */
    public static SpannableString getMoneyStr(String money,int sizeInt) {
        SpannableString spannableString = new SpannableString(money);
        int point = money.indexOf(".");
        if (point > -1) {// shrink the decimal part
            spannableString.setSpan(new AbsoluteSizeSpan(sizeInt, true), point, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Applies one sizeInt-dip span from startIndex to endIndex, with the same bounds rule as the
     * range variant above.
     */
    public static SpannableString getMoneySpannable(String money, int startIndex, int endIndex, int sizeInt) {
        SpannableString spannableString = new SpannableString(money);
        spannableString.setSpan(new AbsoluteSizeSpan(sizeInt, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A null symbol or money becomes empty text through null2Length0 before joining, and only the
     * symbol is resized. A two-character symbol with money "20" gives four characters with the
     * span at 0 to 2.
     */
    public static SpannableString getMoneyStrNotUnit(String money, String symbol, int sizeInt) {
        String text = StringUtils.null2Length0(symbol) + StringUtils.null2Length0(money);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(sizeInt, true), 0, StringUtils.null2Length0(symbol).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Collects the detail bean's non-empty property values in order and shows them as labels with
     * color_FF0036 text and the iv_goods_full background. A null bean or property list still
     * clears the layout, because updateLabel runs with an empty list.
     */
    public static void setProperties(FlowLayout mFlowLayout, ProductDetailBean bean, Context mContext) {
        List<String> datas = new ArrayList<>();
        if (bean != null && bean.getProperties() != null) {
            for (ProductDetailBean.PropertiesBean propertiesBean : bean.getProperties()) {
                if (!TextUtils.isEmpty(propertiesBean.getValue())) {
                    datas.add(propertiesBean.getValue());
                }
            }
        }
        updateLabel(mFlowLayout, datas, mContext, false);
    }

    /**
     * Loads only the detail bean's first image. With no images the view is not touched and keeps
     * what it showed before.
     */
    public static void setImageList(ProductDetailBean bean, Context mContext, ImageView imageView) {
        if (bean != null && bean.getImgList() != null && bean.getImgList().size() > 0) {
            Glide.with(mContext).load(bean.getImgList().get(0)).into(imageView);
        }
    }
}
