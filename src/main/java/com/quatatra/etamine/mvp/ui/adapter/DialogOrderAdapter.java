/*
 * Renders product rows in an order dialog: image, name, joined property values, an optional
 * maximum-buy line and an optional delivery-time line. The image is delegated to
 * OrderUtils.setImageList. orderType, fixed at construction, decides whether the maximum-buy line
 * can appear at all.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;

public class DialogOrderAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    private Context context;
    /**
     * Compared against "tryYarn" and "preSale"; a null value counts as neither.
     */
    private String orderType;

    public DialogOrderAdapter(Context context, int layoutResId, String orderType) {
        super(layoutResId);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductDetailBean goodsDetailBean) {
        // Both optional lines start hidden on every bind so recycled rows do not keep them, and
        // each is shown again only when its data is present.
        baseViewHolder.setGone(R.id.tv_order_item_maxBuy, false);
        baseViewHolder.setGone(R.id.tv_order_item_deliveryTime, false);

        //图片设置
        ImageView iv_img = (ImageView) baseViewHolder.getView(R.id.iv_product_img);
        OrderUtils.setImageList(goodsDetailBean, context, iv_img);

        baseViewHolder.setText(R.id.product_name, StringUtils.null2Length0(goodsDetailBean.getName()));
        // Property values are joined with " | " and no separator after the last one; values "A",
        // "B" and "C" give "A | B | C".
        if (goodsDetailBean.getProperties() != null && goodsDetailBean.getProperties().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = goodsDetailBean.getProperties().size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(goodsDetailBean.getProperties().get(i).getValue());
                if (i != size - 1) {
                    stringBuilder.append(" | ");
                }
            }
            baseViewHolder.setText(R.id.tv_properties, stringBuilder.toString());
        } else {
            baseViewHolder.setText(R.id.tv_properties, "");
        }

        // The maximum-buy line can appear only for order types other than "tryYarn" and "preSale",
        // and only when the price and its maxBuy string are both present and non-empty. The unit
        // is appended, with null becoming an empty string.
        if (!"tryYarn".equals(orderType) && !"preSale".equals(orderType)) {
            baseViewHolder.setGone(R.id.tv_order_item_maxBuy, true);
            if (goodsDetailBean.getPrice() != null) {
                if (goodsDetailBean.getPrice().getMaxBuy() != null && !TextUtils.isEmpty(goodsDetailBean.getPrice().getMaxBuy())) {
                    //最大可购买数量
                    baseViewHolder.setText(R.id.tv_order_item_maxBuy, "最大可购买数量: " + StringUtils.null2Length0(goodsDetailBean.getPrice().getMaxBuy())
                            + StringUtils.null2Length0(goodsDetailBean.getUnit()));
                } else {
                    baseViewHolder.setGone(R.id.tv_order_item_maxBuy, false);
                }
            } else {
                baseViewHolder.setGone(R.id.tv_order_item_maxBuy, false);
            }
        } else {
            baseViewHolder.setGone(R.id.tv_order_item_maxBuy, false);
        }

        // The delivery-time line is shown only when that value is non-empty.
        if (goodsDetailBean.getDeliveryTime() != null && !TextUtils.isEmpty(goodsDetailBean.getDeliveryTime())) {
            baseViewHolder.setGone(R.id.tv_order_item_deliveryTime, true);
            baseViewHolder.setText(R.id.tv_order_item_deliveryTime, "若转成期货下单，预计交期变更: " + StringUtils.null2Length0(goodsDetailBean.getDeliveryTime()));
        } else {
            baseViewHolder.setGone(R.id.tv_order_item_deliveryTime, false);
        }
    }
}
