/*
 * Binds one receivable order to a row: a payment status icon or payment button, order code, date,
 * goods count, formatted sum and a nested, non-scrolling goods list. The status and action codes
 * decide which single payment view is visible. Each bind builds a fresh inner adapter for the
 * order's goods, and that inner adapter keeps the order so it can pick each good's icon from the
 * receivable type.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.OrderListBean;
import com.quatatra.etamine.mvp.model.bean.SellOrderGoodDTOListBean;
import com.quatatra.frame.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    private LinearLayout.LayoutParams paramsIv;

    public OrderListAdapter() {
        super(R.layout.adapter_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        //receivableStatus 应收单状态：1 已结清，3 未收款，4 逾期
        //receivableAction 待办任务标识：8 财务支付，9 在线支付
        helper.setGone(R.id.tv_payment,false);
        // Both payment views are hidden first, so each branch below shows at most one of them and
        // a recycled row starts clean.
        helper.setGone(R.id.iv_payment,false);


        // Status "21" is treated like settled status 1. Any status not matched here falls to the
        // final else and also gets the success icon.
        if ("1".equals(item.receivableStatus)|| "21".equals(item.receivableStatus)){
            helper.setImageResource(R.id.iv_payment,R.drawable.icon_pay_success);
            helper.setGone(R.id.iv_payment,true);
        }else if ("3".equals(item.receivableStatus)){
            // The button becomes clickable only for unpaid orders. An action other than 8 or 9
            // leaves the button hidden even though the listener is registered.
            helper.addOnClickListener(R.id.tv_payment);
            if ("8".equals(item.receivableAction)){
                helper.setText(R.id.tv_payment,R.string.financial_payment);
                helper.setGone(R.id.tv_payment,true);
            }else if ("9".equals(item.receivableAction)){
                helper.setText(R.id.tv_payment,R.string.online_payment);
                helper.setGone(R.id.tv_payment,true);
            }
        }else if ("4".equals(item.receivableStatus)){
            helper.setImageResource(R.id.iv_payment,R.drawable.icon_pay_fail);
            helper.setGone(R.id.iv_payment,true);
        }else {
            helper.setImageResource(R.id.iv_payment,R.drawable.icon_pay_success);
            helper.setGone(R.id.iv_payment,true);
        }

        helper.setText(R.id.tv_order_id, item.receivableCode);
        helper.setText(R.id.tv_date, item.receivableCreateTime);
        List<SellOrderGoodDTOListBean> list = item.sellOrderGoodDTOList;
        // A null goods list counts as zero goods and binds an empty nested list.
        if (list == null) {
            list = new ArrayList<>();
        }
        helper.setText(R.id.tv_count, String.valueOf(list.size()));
        helper.setText(R.id.tv_total, StringUtil.groupingUsed(item.sumMoney));

        RecyclerView rvGoods = helper.getView(R.id.rv_goods);
        // The nested list never scrolls itself, so the outer list handles all scrolling. A new
        // layout manager and adapter are created on every bind.
        rvGoods.setLayoutManager(
                new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

        OrderGoodsAdapter adapter = new OrderGoodsAdapter(item);
        rvGoods.setAdapter(adapter);
        adapter.replaceData(list);

    }

    /**
     * Goods rows for one order. It holds the parent order bean because the icon depends on the
     * order's receivable type, not on the good.
     */
    private class OrderGoodsAdapter extends BaseQuickAdapter<SellOrderGoodDTOListBean, BaseViewHolder> {
        OrderListBean listBean;

        public OrderGoodsAdapter(OrderListBean listBean) {
            super(R.layout.adapter_order_list_goods);
            this.listBean = listBean;
        }


        @Override
        protected void convert(BaseViewHolder helper, SellOrderGoodDTOListBean item) {
            helper.setText(R.id.tv_title, item.productName);
            // Type "2" gets one icon, and every other type, including empty, gets the other.
            if (!TextUtils.isEmpty(listBean.receivableType) && "2".equals(listBean.receivableType)) {
                helper.setImageResource(R.id.iv_hot, R.drawable.icon_order_yuanliao);
            } else {
                helper.setImageResource(R.id.iv_hot, R.drawable.icon_order_peibu);
            }
            helper.setText(R.id.tv_unit, mContext.getString(R.string.unit_name_s, item.unitName));
            // The seller amount goes through Double.valueOf before being formatted into the count
            // label.
            String count = StringUtil.getDoubleToString(Double.valueOf(item.sellerAmount));
            helper.setText(R.id.tv_count, mContext.getString(R.string.count_s, count));
            helper.setText(R.id.tv_price, StringUtil.changY(item.unitPrice));
        }
    }
}
