/*
 * Binds each product line of an order confirmation list: property chips, image, name, quantity,
 * unit and price, plus an optional delivery-time line. Gift items swap the property chips and
 * quantity block for a gift icon and an "x" count text, and other items show the reverse. The
 * layout id and isGroup flag are fixed at construction. setProductBean stores a bean and refreshes
 * row 0, while clear and setEmptyView reset the list or install an image-and-text empty view.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.frame.view.flowlayout.FlowLayout;

/**
 * 确认订单的Item
 */
public class ConfirmOrderToInquiryAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    private Context context;
    private ProductDetailBean mProductBean;
    private boolean isGroup;

    public ConfirmOrderToInquiryAdapter(Context context, int layoutResId, boolean isGroup) {
        super(layoutResId);
        this.context = context;
        this.isGroup = isGroup;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean bean) {
        FlowLayout mFlowLayout = helper.getView(R.id.fl_properties);
        OrderUtils.setProperties(mFlowLayout, bean, context);
        ImageView imageView = helper.getView(R.id.iv_product_img);
        OrderUtils.setImageList(bean, context, imageView);
        helper.setText(R.id.product_name, StringUtils.null2Length0(bean.getName()));
        helper.setText(R.id.tx_buyNum, StringUtils.null2Length0(bean.getNumber()));
        helper.setText(R.id.tv_buyNumPrice, StringUtils.null2Length0(bean.getUnit()));
        helper.setText(R.id.tv_priceNum, StringUtils.null2Length0(bean.getGoodsPrice()));
        // The delivery line shows only when the time is non-empty; a price whose stock tag is 4
        // gets the port-arrival label, and any other price or a null price gets the plain label.
        if (bean.getDeliveryTime() != null && !TextUtils.isEmpty(bean.getDeliveryTime())) {
            if (bean.getPrice() != null && bean.getPrice().getStockTag() == 4) {
                helper.setGone(R.id.tv_predictTime, true);
                helper.setText(R.id.tv_predictTime, "预计到港交期：" + StringUtils.null2Length0(bean.getDeliveryTime()));
            } else {
                helper.setGone(R.id.tv_predictTime, true);
                helper.setText(R.id.tv_predictTime, "预计交期：" + StringUtils.null2Length0(bean.getDeliveryTime()));
            }
        } else {
            helper.setGone(R.id.tv_predictTime, false);
        }
        // Visibility is set in both branches because recycled rows keep their last state; each
        // view in these pairs is shown exactly when its counterpart is hidden.
        if (bean.isGiftItem()) {
            helper.setGone(R.id.iv_coupon_gift, true);
            helper.setGone(R.id.fl_properties, false);
            helper.setGone(R.id.tv_gift_number, true);
            helper.setGone(R.id.ll_inquiry_number, false);
        } else {
            helper.setGone(R.id.iv_coupon_gift, false);
            helper.setGone(R.id.fl_properties, true);
            helper.setGone(R.id.tv_gift_number, false);
            helper.setGone(R.id.ll_inquiry_number, true);
        }
        // A null unit leaves tv_price empty instead of showing a lone slash.
        if (bean.getUnit() != null) {
            helper.setText(R.id.tv_price, "/" + StringUtils.null2Length0(bean.getUnit()));
        } else {
            helper.setText(R.id.tv_price, "");
        }
        // Plain concatenation, e.g. number "5" and unit "m" give "x5m"; this view is visible only
        // for gift items.
        helper.setText(R.id.tv_gift_number, "x" + bean.getNumber() + StringUtils.null2Length0(bean.getUnit()));
    }

    /**
     * Stores the bean and redraws only the first row.
     */
    public void setProductBean(ProductDetailBean bean) {
        mProductBean = bean;
        notifyItemChanged(0);
    }

    /**
     * Clears the backing list directly, then redraws the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int imageId, String text) {
        View newEmptyView = View.inflate(context, R.layout.item_empty, null);

        TextView textView = newEmptyView.findViewById(R.id.tv_empty);
        ImageView imageView = newEmptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(imageId);
        setEmptyView(newEmptyView);
    }
}
