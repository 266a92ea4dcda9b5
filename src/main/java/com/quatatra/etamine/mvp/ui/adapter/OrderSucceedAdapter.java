/*
 * Binds product rows of an order: name, quantity, price, category-specific description lines, an
 * image and discount labels. Unlike OrderProductListAdapter, it takes the image as the first entry
 * of a comma-separated string in the goods parameters. It always passes the label list to
 * OrderUtils, even when that list is empty. setEmptyView builds a placeholder from a given image
 * resource and text.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderSucceedAdapter extends BaseQuickAdapter<ConfirmOrderResult.OrderItemsBean, BaseViewHolder> {

    /**
     * Read only by setEmptyView; convert uses the inherited mContext for Glide.
     */
    private Context context;

    public OrderSucceedAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderResult.OrderItemsBean item) {
        // When the goods parameters or their category are null, neither the description lines nor
        // the image are set, so a recycled row keeps what it showed before.
        if (item.getGoodsModeParams() != null && item.getGoodsModeParams().getCategory() != null){
            // setGone(id, false) hides the fourth line first, and only the MH01 branch shows it
            // again.
            helper.setGone(R.id.tv_descript4,false);
            // equals is called on the literal, so a null category code matches no branch.
            if ("MS01".equals(item.getGoodsModeParams().getCategory().getCode())) {
                helper.setText(R.id.tv_descript1, "质量等级：" + StringUtils.null2Length0(item.getGoodsModeParams().getYarnLevelName()));
                helper.setText(R.id.tv_descript2, "品牌：" + StringUtils.null2Length0(item.getGoodsModeParams().getBrandName()));
                helper.setText(R.id.tv_descript3, "工艺：" + StringUtils.null2Length0(item.getGoodsModeParams().getTechnologyName()));
            }else if ("MH01".equals(item.getGoodsModeParams().getCategory().getCode())) {
                helper.setGone(R.id.tv_descript4,true);
                helper.setText(R.id.tv_descript1, "平均长度：" + StringUtils.null2Length0(String.valueOf(item.getGoodsModeParams().getLength())));
                helper.setText(R.id.tv_descript2, "平均马值：" + StringUtils.null2Length0(item.getGoodsModeParams().getMicronaire()));
                helper.setText(R.id.tv_descript3, "比强：" + StringUtils.null2Length0(item.getGoodsModeParams().getSpecificStrength()));
                helper.setText(R.id.tv_descript4, "含杂：" + StringUtils.null2Length0(item.getGoodsModeParams().getCleannessTrash()));
            }else if ("PB01".equals(item.getGoodsModeParams().getCategory().getCode()) && item.getGoodsModeParams().getProductDTO() != null) {
                // The PB01 branch needs a non-null product DTO, which is checked above.
                helper.setText(R.id.tv_descript1, "克重：" + StringUtils.null2Length0(String.valueOf(item.getGoodsModeParams().getProductDTO().getGrammage())));
                helper.setText(R.id.tv_descript2, "支数：" + StringUtils.null2Length0(item.getGoodsModeParams().getProductDTO().getActualCount()));
                helper.setText(R.id.tv_descript3, "规格说明：" + StringUtils.null2Length0(item.getGoodsModeParams().getProductDTO().getSpecification()));
            }
            // The image loads only when imgs is non-null, and an empty string loads an empty path;
            // for "a.jpg,b.jpg" the first piece "a.jpg" is used, and for ",b.jpg" it is the empty
            // piece before the comma.
            if (item.getGoodsModeParams().getImgs() != null){
                String images = "";
                if (!TextUtils.isEmpty(item.getGoodsModeParams().getImgs())){
                    String[] split = item.getGoodsModeParams().getImgs().split(",");
                    // 取第一张图片
                    if (split != null && split.length > 0){
                        images = split[0];
                    }
                }
                Glide.with(mContext).load(images).into((ImageView) helper.getView(R.id.iv_product_img));
            }
        }

        // A quantity of 2 shows as x2, and a price of 15 as ¥15.
        helper.setText(R.id.tv_buyNum,"x"+ StringUtils.null2Length0(String.valueOf(item.getNumber())));
        helper.setText(R.id.tv_price,"¥"+ StringUtils.null2Length0(String.valueOf(item.getGoodsPrice())));
        helper.setText(R.id.product_name,StringUtils.null2Length0(item.getGoodsName()));
        FlowLayout flowLayout =  helper.getView(R.id.reduce_activity);
        // Labels are updated on every bind, with an empty list when there are no activity types;
        // the layout's visibility is never changed here.
        OrderUtils.updateLabel(flowLayout,getDiscountInfos(item),mContext,0,-65482,false);
    }

    /**
     * One discount note per activity type, in order; null or empty types give an empty list.
     */
    private List<String> getDiscountInfos(ConfirmOrderResult.OrderItemsBean item) {
        List<String> labels = new ArrayList<>();
        if (item.getActivityTypes() != null && item.getActivityTypes().size() > 0){
            // 活动标签列表
            List<ConfirmOrderResult.ActivityTypes> activityTypes = item.getActivityTypes();
            if (activityTypes != null){
                for (ConfirmOrderResult.ActivityTypes activityType : activityTypes) {
                    labels.add(activityType.getDiscountNote());
                }
            }
        }
        return labels;
    }

    /**
     * 清除所有数据
     */
    public void clear(){
        mData.clear();
        // Redraws after emptying the backing list in place.
        notifyDataSetChanged();
    }

    /**
     * 自定义空布局
     * @param img 空布局图片资源
     * @param text 空布局文字
     */
    public void setEmptyView(int img, String text) {
        // Inflates a fresh placeholder with the given picture and text and hands it to the base
        // class overload that takes a View.
        View emptyView = View.inflate(context, R.layout.item_empty,null);
        TextView emptyTextTv = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyTextTv.setText(text);
        emptyImg.setImageResource(img);
        setEmptyView(emptyView);
    }
}
