/*
 * Shows a read-only summary of each order line: name, count, price with unit, image, discount
 * labels and category-specific details. It uses the same field rules as the reviewable row
 * adapter, without ratings, text or photos.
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

public class CommentOrderTopAdapter extends BaseQuickAdapter<ConfirmOrderResult.OrderItemsBean, BaseViewHolder> {

    /**
     * mContext is the base adapter's field; Glide and the label builder use it when binding.
     */
    public CommentOrderTopAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    /**
     * Binds every field on each call, so a reused row view never keeps an earlier item's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderResult.OrderItemsBean item) {


        helper.setText(R.id.product_name, item.getGoodsName());
        helper.setText(R.id.tv_count, "x"+item.getNumber());
        String unit = "元";
        // The unit is "元" alone, or "元/" plus the process unit name when the goods parameters
        // provide one.
        if (item.getGoodsModeParams() != null && item.getGoodsModeParams().getProcessUnitName() != null) {
            unit += "/" + item.getGoodsModeParams().getProcessUnitName();
        }
        helper.setText(R.id.tv_price, item.getGoodsPrice()+unit);
        ImageView ivProductImg = helper.getView(R.id.iv_product_img);
        Glide.with(mContext).load(item.getGoodsImage()).into(ivProductImg);
        setCategory(helper, item);

        FlowLayout flowLayout = helper.getView(R.id.reduce_activity);

        // Labels are drawn only when at least one discount note exists; otherwise the label row is
        // removed from layout.
        if(getDiscountInfos(item).size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            OrderUtils.updateLabel(flowLayout, getDiscountInfos(item), mContext, 0 , 0xffff0036, false);
        }else{
            flowLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Returns the discount note of each activity type, in order. The list is empty when
     * activityModeParams is null or activityTypes is null or empty.
     */
    private List<String> getDiscountInfos(ConfirmOrderResult.OrderItemsBean data) {

        List<String> discountInfos = new ArrayList<>();
        if (data.getActivityModeParams() != null) {

            List<ConfirmOrderResult.ActivityTypes> list = data.getActivityTypes();
            if (list == null || list.size() == 0){
                return discountInfos;
            }

            if (list != null) {
                for (ConfirmOrderResult.ActivityTypes activityType : list) {
                    discountInfos.add(activityType.getDiscountNote());
                }
            }
        }
        return discountInfos;
    }

    /**
     * The description fields are cleared first, so on the early return or an unknown code
     * they stay empty. MH01 is the only code that shows the fourth line.
     */
    private void setCategory(BaseViewHolder view, ConfirmOrderResult.OrderItemsBean data){
        // The fourth line is hidden before the null check, so the early return also leaves it
        // hidden.
        TextView tvDescript4 = view.getView(R.id.tv_descript4);
        tvDescript4.setVisibility(View.GONE);
        view.setText(R.id.tv_descript1, "");
        view.setText(R.id.tv_descript2, "");
        view.setText(R.id.tv_descript3, "");
        if(data.getGoodsModeParams() == null || data.getGoodsModeParams().getCategory() == null
                || data.getGoodsModeParams().getProductDTO() == null){
            return;
        }
        String categoryCode = data.getGoodsModeParams().getCategory().getCode();
        ConfirmOrderResult.OrderItemsBean.GoodsModeParamsBean.ProductDTOBean product = data.getGoodsModeParams().getProductDTO();
        if("MS01".equals(categoryCode)) {
            view.setText(R.id.tv_descript1, "质量等级：" + StringUtils.null2Length0(data.getYarnLevelName()));
            view.setText(R.id.tv_descript2, "品牌：" + StringUtils.null2Length0(data.getBrandName()));
            view.setText(R.id.tv_descript3, "工艺：" + StringUtils.null2Length0(data.getGoodsModeParams().getTechnologyName()));
        } else if("MH01".equals(categoryCode)) {
            tvDescript4.setVisibility(View.VISIBLE);
            view.setText(R.id.tv_descript1, "平均长度：" + StringUtils.null2Length0(String.valueOf(data.getGoodsModeParams().getLength())));
            view.setText(R.id.tv_descript2, "平均马值：" + StringUtils.null2Length0(data.getGoodsModeParams().getMicronaire()));
            view.setText(R.id.tv_descript3, "比强：" + StringUtils.null2Length0(data.getGoodsModeParams().getSpecificStrength()));
            view.setText(R.id.tv_descript4, "含杂：" + StringUtils.null2Length0(data.getGoodsModeParams().getCleannessTrash()));
        } else if("PB01".equals(categoryCode)) {
            view.setText(R.id.tv_descript1, "克重：" + StringUtils.null2Length0(String.valueOf(product.getGrammage())));
            view.setText(R.id.tv_descript2, "支数：" + StringUtils.null2Length0(product.getActualCount()));
            view.setText(R.id.tv_descript3, "规格说明：" + StringUtils.null2Length0(product.getSpecification()));
        }
    }

    /**
     * Removes every item and redraws the list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
}
