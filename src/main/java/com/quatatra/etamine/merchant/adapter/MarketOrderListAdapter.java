/*
 * Binds the seller's sales order rows: order code, organization name, a status label, total amount
 * and creation time. It adds helpers to empty the rows and to show an image-and-text empty view
 * without a button.
 */
package com.quatatra.etamine.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;

/**
 * Rows of the seller's sales orders.
 */
public class MarketOrderListAdapter extends BaseQuickAdapter<MarketOrderResult, BaseViewHolder> {

    private Context context;

    public MarketOrderListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketOrderResult item) {
        helper.setText(R.id.tv_name, "销售订单号 " + StringUtils.null2Length0(item.getSellerCode()));
        helper.setText(R.id.tv_company, StringUtils.null2Length0(item.getOpsOrgName()));
        // The status code is turned into a label by statusName below.
        helper.setText(R.id.tv_status, statusName(item.getComfirmStatus()));
        helper.setText(R.id.tv_price, "￥ " + StringUtils.null2Length0(item.getTotalAmount()));
        helper.setText(R.id.tv_time, StringUtils.null2Length0(item.getCreateTime()));
    }

    /**
     * Maps the confirmation status code to its label: "1" 待确认, "2" 已确认, "3" 已拒绝, "4" 已取消. Null or
     * any other value gives an empty label. equals is called on the literal, so a null status
     * falls through to "".
     */
    private String statusName(String status) {
        if ("1".equals(status)) {
            return "待确认";
        } else if ("2".equals(status)) {
            return "已确认";
        } else if ("3".equals(status)) {
            return "已拒绝";
        } else if ("4".equals(status)) {
            return "已取消";
        }
        return "";
    }

    /**
     * Empties the backing list in place and redraws, so the empty view can appear.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike HomeQuoteAdapter's version, this uses the item_empty layout, which has no button to
     * wire.
     */
    public void setEmptyView(int resId, String tipStr) {
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tipStr);
        iv_empty.setImageResource(resId);
        this.setEmptyView(view);
    }
}
