/*
 * Binds one ordered line item into an order-detail row, reading product details from its nested
 * commodity when present. With a commodity, it sets the spec icon, fills the properties flow
 * through OrderUtils, loads the item image, and shows an expected delivery line for stock tag 4.
 * It then sets the gift icon, the quantity, the name, the currency symbol with its unit, and the
 * price. clear and setEmptyView manage the list's data and empty state.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailItemAdapter extends BaseQuickAdapter<ConfirmOrderResult.OrderItemsBean,BaseViewHolder> {
    private Context context;

    private Typeface mTypeface;
    public OrderDetailItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
        // The font is read once per adapter at construction through Utils.readFont.
        mTypeface= Utils.readFont(context,"impact.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderResult.OrderItemsBean item) {

        //商品规格
        helper.setGone(R.id.iv_goods_spec,false);
        FlowLayout tagFlowLayout = helper.getView(R.id.fl_properties);
        if (item.getCommodity() !=null){
            if(item.getCommodity().getSpecFlag() == 1){
                helper.setGone(R.id.iv_goods_spec,true);
            }
            //设置属性
            OrderUtils.setProperties(tagFlowLayout,item.getCommodity(),context);

            ImageView ivProductImg = helper.getView(R.id.iv_product_img);

            //图片
            Glide.with(mContext).load(item.getGoodsImage())
                    .placeholder(R.drawable.iv_loading)
                    .error(R.drawable.iv_loading).into(ivProductImg);
            // The delivery line appears only when the delivery time and price both exist and the
            // stock tag is 4; otherwise it is hidden.
            if (item.getCommodity().getDeliveryTime() != null && item.getCommodity().getPrice() != null && item.getCommodity().getPrice().getStockTag() == 4){
                helper.setGone(R.id.tv_predictTime, true);
                String time = StringUtils.null2Length0(item.getCommodity().getDeliveryTime());
                helper.setText(R.id.tv_predictTime,"预计到港交期："+time);
            }else {
                helper.setGone(R.id.tv_predictTime, false);
            }
        }else {
            // The gift check below runs afterwards and sets this same view's visibility again, so
            // that check decides what finally shows.
            tagFlowLayout.setVisibility(View.GONE);
            ImageView ivProductImg = helper.getView(R.id.iv_product_img);
            Glide.with(mContext).load(item.getGoodsImage())
                    .placeholder(R.drawable.iv_loading)
                    .error(R.drawable.iv_loading).into(ivProductImg);
        }
        // Gift items show the gift icon and hide the properties row; other items hide the gift
        // icon and show the properties row only when a commodity exists.
        if (item.isGiftItem()){
            //礼品
            helper.setGone(R.id.iv_coupon_gift, true);
            helper.setGone(R.id.fl_properties,false);
        }else {
            helper.setGone(R.id.iv_coupon_gift, false);
            helper.setGone(R.id.fl_properties,item.getCommodity() != null);
        }
        //已购买商品数量
        String number = "x"+StringUtils.null2Length0(String.valueOf(item.getNumber()))+StringUtils.null2Length0(item.getUnit());
        helper.setText(R.id.tv_buyNum,number);
        //商品名称
        helper.setText(R.id.product_name, StringUtils.null2Length0(item.getGoodsName()));
        // The symbol and "/unit" labels are set only when both the commodity and its price exist;
        // otherwise those views are cleared.
        if (item.getCommodity() != null && item.getCommodity().getPrice() != null){
            if (item.getCommodity().getPrice().getUnit() != null){
                //货币符号
                helper.setText(R.id.tv_order_detail_usd,StringUtils.null2Length0(item.getCommodity().getPrice().getUnit().getSymbol()));
            }
            String priceUnit = "/" + StringUtils.null2Length0(item.getCommodity().getUnit());
            helper.setText(R.id.tv_price,priceUnit);
        }else {
            helper.setText(R.id.tv_order_detail_usd,"");
            helper.setText(R.id.tv_price,"");
        }
        //商品价格
        helper.setText(R.id.tv_priceNum, StringUtils.null2Length0(item.getGoodsPrice()));
    }

    /**
     * Collects each activity type's discount note in order, returning an empty list when there are
     * none.
     */
    private List<String> getDiscountInfos( ConfirmOrderResult.OrderItemsBean orderItemsBean) {
        List<String> discountInfos = new ArrayList<>();
        if (orderItemsBean.getActivityTypes() != null && orderItemsBean.getActivityTypes().size() > 0){
            List<ConfirmOrderResult.ActivityTypes> activityTypes =  orderItemsBean.getActivityTypes();
            if(activityTypes != null) {
                for (ConfirmOrderResult.ActivityTypes activityType : activityTypes) {
                    discountInfos.add(activityType.getDiscountNote());
                }
            }
        }
        return discountInfos;
    }

    public void clear(){
        // Empties the backing list in place and redraws all rows.
        this.mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates the item_empty layout with the given hint and image and installs it through the
     * base adapter's setEmptyView(View).
     */
    public void setEmptyView(int source, String hint) {
        android.view.View emptyView = android.view.View.inflate(context, R.layout.item_empty,null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = emptyView.findViewById(R.id.iv_empty);
        tv.setText(hint);
        iv.setImageResource(source);
        setEmptyView(emptyView);
    }

}
