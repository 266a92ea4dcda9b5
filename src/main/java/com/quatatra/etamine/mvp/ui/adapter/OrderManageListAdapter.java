/*
 * Shows a list of orders. Each row gets the order number, creation date, three money amounts, a
 * status label and an inner list of the order's products. convert fills a recycled row and calls
 * setProductData, which gives the row's inner RecyclerView one OrderProductListAdapter and swaps
 * its data on every bind. The numeric order status picks the label colour and which button group
 * is visible, and button taps go to the base adapter's child-click callback. Taps on any product
 * inside any order go to the single listener set with setOnListItemClickListener, and setEmptyView
 * builds the view shown when no orders are loaded.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.utils.TimeUtils;

import java.text.SimpleDateFormat;

public class OrderManageListAdapter extends BaseQuickAdapter<ConfirmOrderResult, BaseViewHolder> {

    private onListItemClickListener mOnListItemClickListener;

    /**
     * Keeps the context in the inherited mContext field, which the colour lookups, the inner
     * adapters and setEmptyView all read.
     */
    public OrderManageListAdapter(int layoutResId,Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderResult item) {
        // Appending an empty string turns the order number into text whatever type the getter
        // returns.
        helper.setText(R.id.tv_order_id, item.getOrderNo() + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tv_date, TimeUtils.formatDate(item.getCreateTime(), sdf));
        // Each amount is formatted by OrderUtils only when its string is non-empty; an empty or
        // null amount leaves the view's text as it is.
        if (!TextUtils.isEmpty(item.getTotalMoney())){
            helper.setText(R.id.tv_total_price,OrderUtils.getMoneyStr(item.getTotalMoney()));
        }
        if (!TextUtils.isEmpty(item.getActivityMoney())){
            helper.setText(R.id.tv_reduce_price,OrderUtils.getMoneyStr(item.getActivityMoney()));
        }
        if (!TextUtils.isEmpty(item.getProductMoney())){
            helper.setText(R.id.tv_origin_price,OrderUtils.getMoneyStr(item.getProductMoney()));
        }
        // Taps on these four views go to the base adapter's item-child-click listener, which
        // receives the tapped view and the row position.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_comfirm);
        helper.addOnClickListener(R.id.tv_success);
        helper.addOnClickListener(R.id.tv_receipt);
        setProductData(helper.getView(R.id.rv_product), item);
        // In this library setGone(id, true) shows the view and false hides it; the confirm button
        // is shown on every bind so that only status 6 below hides it, even in a recycled row.
        helper.setGone(R.id.tv_comfirm, true);
        TextView tvOrderStatus = helper.getView(R.id.order_status);
        // Each case sets the label colour and which button groups and view_has_btn show; a status
        // outside 0 to 7 changes none of them, so they keep what the row showed last.
        switch (item.getOrderStatus()) {
            case 0:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                helper.setGone(R.id.ll_order_status, true);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.view_has_btn, true);
                break;
            // Statuses 1, 4, 5 and 7 hide every button group and view_has_btn, and differ only in
            // colour; 2 shows only the receipt group and 3 only the success group.
            case 1:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status, false);
                helper.setGone(R.id.view_has_btn, false);
                break;
            case 2:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                helper.setGone(R.id.ll_order_status_receipt, true);
                helper.setGone(R.id.ll_order_status, false);
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.view_has_btn, false);
                break;
            case 3:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                helper.setGone(R.id.ll_order_status_success, true);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status, false);
                helper.setGone(R.id.view_has_btn, false);
                break;
            case 4:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_9ea5b9));
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status, false);
                helper.setGone(R.id.view_has_btn, false);
                break;
            case 5:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_11A875));
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status, false);
                helper.setGone(R.id.view_has_btn, false);
                break;
            // Same groups as status 0, but the confirm button inside ll_order_status is hidden.
            case 6:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status, true);
                helper.setGone(R.id.tv_comfirm, false);
                helper.setGone(R.id.view_has_btn, true);
                break;
            case 7:
                tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_11A875));
                helper.setGone(R.id.ll_order_status_success, false);
                helper.setGone(R.id.ll_order_status_receipt, false);
                helper.setGone(R.id.ll_order_status, false);
                helper.setGone(R.id.view_has_btn, false);
                break;
        }
        // The label text comes from the item's status name, so only the colour and buttons depend
        // on the status number.
        tvOrderStatus.setText(item.getOrderStatusName());
    }


    /**
     * A recycled row keeps the inner adapter it already has and only its data changes; the cast
     * below relies on this method being what sets that adapter.
     */
    private void setProductData(RecyclerView productRecyclerView, ConfirmOrderResult item) {
        if (productRecyclerView.getAdapter() == null) {
            OrderProductListAdapter mProductListAdapter = new OrderProductListAdapter(R.layout.order_product_item,mContext);
            productRecyclerView.setAdapter(mProductListAdapter);
        }
        OrderProductListAdapter adapter = (OrderProductListAdapter) productRecyclerView.getAdapter();
        adapter.replaceData(item.getOrderItems());
        // The layout manager, like the adapter, is set only on the first bind of a given inner
        // list.
        if (productRecyclerView.getLayoutManager() == null) {
            productRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
        // A new listener replaces the old one on each bind; it reads mOnListItemClickListener at
        // tap time, so a listener set after binding still gets taps.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnListItemClickListener != null){
                    // Here adapter is the inner product adapter, so position indexes this order's
                    // items and the product bean, not the order, is passed on.
                    mOnListItemClickListener.onItemClick((ConfirmOrderResult.OrderItemsBean) adapter.getData().get(position));
                }
            }
        });

    }

    /**
     * 清除所有数据
     */
    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 自定义空布局
     * @param hasOrder 是否显示去逛逛入口
     */
    public void setEmptyView(boolean hasOrder) {
        // Inflates a fresh layout on each call; hasOrder true shows the tv_stroll entry with the
        // longer prompt, false hides it.
        View emptyView = View.inflate(mContext, R.layout.item_empty1,null);
        TextView emptyTextTv = (TextView) emptyView.findViewById(R.id.tv_empty);
        View strollTv =  emptyView.findViewById(R.id.tv_stroll);
        if (hasOrder) {
            strollTv.setVisibility(View.VISIBLE);
            emptyTextTv.setText("还没有订单信息，去逛逛吧");
        } else {
            strollTv.setVisibility(View.GONE);
            emptyTextTv.setText("还没有订单信息");
        }
        // The listener is attached in both cases, but the entry can only be tapped while visible;
        // a tap opens FindGoodsActivity from mContext.
        strollTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FindGoodsActivity.class);
                mContext.startActivity(intent);
            }
        });
        // Passing a View selects the base class overload, so this is not a recursive call.
        setEmptyView(emptyView);
    }


    public void setOnListItemClickListener(onListItemClickListener OnListItemClickListener){
        mOnListItemClickListener = OnListItemClickListener;
    }

    /**
     * 列表元素的点击事件
     */
    public interface onListItemClickListener{
        /**
         * Receives the tapped product of an order, not the order itself.
         */
        void onItemClick(ConfirmOrderResult.OrderItemsBean orderItemsBean);
    }

}
