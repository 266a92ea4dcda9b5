/*
 * Binds the goods lines of one sales order: name, quantity followed by unit, and price after a
 * currency sign. Both setters replace the rows with exactly the list passed in. Which lines appear
 * is decided by the list the caller passes.
 */
package com.quatatra.etamine.merchant.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.merchant.bean.MarketOrderResult;

import java.util.List;

/**
 * Goods lines of a sales order; setHideList shows the first lines only, setOpenList all of them.
 */
public class MarketOrderDetailItemAdapter extends BaseQuickAdapter<MarketOrderResult.DetailsBean, BaseViewHolder> {

    private Context context;

    public MarketOrderDetailItemAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketOrderResult.DetailsBean item) {
        helper.setText(R.id.tv_goods_name, StringUtils.null2Length0(item.getGoodsName()));
        // null2Length0 turns null into an empty string. For example, quantity "3" with unit "kg"
        // shows "3kg", and a missing unit shows just "3".
        helper.setText(R.id.tv_unit, StringUtils.null2Length0(item.getQuantity()) + StringUtils.null2Length0(item.getUnitName()));
        helper.setText(R.id.tv_price, "￥ " + StringUtils.null2Length0(item.getPrice()));
    }

    public void setHideList(List<MarketOrderResult.DetailsBean> hideList) {
        replaceData(hideList);
    }

    public void setOpenList(List<MarketOrderResult.DetailsBean> openList) {
        replaceData(openList);
    }
}
