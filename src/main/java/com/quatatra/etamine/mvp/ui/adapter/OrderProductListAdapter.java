/*
 * Binds one product row of an order: name, quantity, unit price, image, up to four description
 * lines and a row of discount labels. setCategory writes the description lines according to the
 * category code in the goods parameters. getDiscountInfos gathers one label per activity type for
 * the flow layout, which is hidden when there are none. OrderManageListAdapter creates one of
 * these for each order row's inner list.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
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

public class OrderProductListAdapter extends BaseQuickAdapter<ConfirmOrderResult.OrderItemsBean, BaseViewHolder> {



    /**
     * Stores the context in the inherited mContext field that Glide reads in convert.
     */
    public OrderProductListAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ConfirmOrderResult.OrderItemsBean item) {

        helper.setText(R.id.product_name,item.getGoodsName());
        // A quantity of 3, for example, shows as x3.
        helper.setText(R.id.tv_count,"x" + item.getNumber());
        helper.setText(R.id.tv_price, "¥" + item.getGoodsPrice());
        ImageView ivProduct = helper.getView(R.id.iv_product_img);
        Glide.with(mContext).load(item.getGoodsImage()).into(ivProduct);
        // The description lines are cleared when goods parameters, category or product DTO are missing.
        setCategory(helper, item);
        FlowLayout flowLayout =  helper.getView(R.id.reduce_activity);
        // getDiscountInfos builds a new list on each call, so it runs twice when labels exist; an
        // empty result hides the layout.
        if (getDiscountInfos(item).size() > 0){
            flowLayout.setVisibility(View.VISIBLE);
            OrderUtils.updateLabel(flowLayout,getDiscountInfos(item),mContext,0,-65482,false);
        }else{
            flowLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns one discount note per activity type, in list order, or an empty list when the types
     * are null or empty; a null note is added as it is.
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

    private void setCategory(BaseViewHolder helper, ConfirmOrderResult.OrderItemsBean item) {
        // The product DTO is required here for every category, even though only the PB01 branch
        // reads it.
        if (item.getGoodsModeParams() == null || item.getGoodsModeParams().getCategory() == null
                || item.getGoodsModeParams().getProductDTO() ==null) {
            helper.setText(R.id.tv_descript1, "");
            helper.setText(R.id.tv_descript2, "");
            helper.setText(R.id.tv_descript3, "");
            helper.getView(R.id.tv_descript4).setVisibility(View.GONE);
            return;
        }
        TextView tvDescript4 = helper.getView(R.id.tv_descript4);
        tvDescript4.setVisibility(View.GONE);
        String categoryCode = item.getGoodsModeParams().getCategory().getCode();
        ConfirmOrderResult.OrderItemsBean.GoodsModeParamsBean.ProductDTOBean productDTOBean = item.getGoodsModeParams().getProductDTO();
        // null2Length0 turns null into an empty string, so a missing field shows only its caption.
        if ("MS01".equals(categoryCode)) {
            helper.setText(R.id.tv_descript1, "质量等级：" + StringUtils.null2Length0(item.getGoodsModeParams().getYarnLevelName()));
            helper.setText(R.id.tv_descript2, "品牌：" + StringUtils.null2Length0(item.getGoodsModeParams().getBrandName()));
            helper.setText(R.id.tv_descript3, "工艺：" + StringUtils.null2Length0(item.getGoodsModeParams().getTechnologyName()));

        }else if("MH01".equals(categoryCode)) {
            tvDescript4.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_descript1, "平均长度：" + StringUtils.null2Length0(String.valueOf(item.getGoodsModeParams().getLength())));
            helper.setText(R.id.tv_descript2, "平均马值：" + StringUtils.null2Length0(item.getGoodsModeParams().getMicronaire()));
            helper.setText(R.id.tv_descript3, "比强：" + StringUtils.null2Length0(item.getGoodsModeParams().getSpecificStrength()));
            helper.setText(R.id.tv_descript4, "含杂：" + StringUtils.null2Length0(item.getGoodsModeParams().getCleannessTrash()));
        }else if("PB01".equals(categoryCode)) {
            // Only this branch reads the product DTO; the other two read the goods parameters
            // directly.
            helper.setText(R.id.tv_descript1, "克重：" + StringUtils.null2Length0(String.valueOf(productDTOBean.getGrammage())));
            helper.setText(R.id.tv_descript2, "支数：" + StringUtils.null2Length0(productDTOBean.getActualCount()));
            helper.setText(R.id.tv_descript3, "规格说明：" + StringUtils.null2Length0(productDTOBean.getSpecification()));
        }

    }
    /**
     * 清除所有数据
     */
    public void clear(){
        // Empties the backing list in place and redraws.
        mData.clear();
        notifyDataSetChanged();
    }
}
