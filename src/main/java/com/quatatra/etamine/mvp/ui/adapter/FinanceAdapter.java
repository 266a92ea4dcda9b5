/*
 * Binds each credit account to adapter_finance, turning its status into which sections are visible
 * and forwarding clicks on the activate button and the loans entry to the adapter's child click
 * listener. The repayment amount is a single value for the whole adapter, and every row shows it.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CreditAccountListBean;
import com.quatatra.frame.util.StringUtil;

/**
 * Credit accounts. An account in use (status "1") shows its amounts and the loans entry
 * (ll_use_ing_btm); one not yet granted shows "activate" (status "0", or "5" rejected) or "in audit".
 */
public class FinanceAdapter extends BaseQuickAdapter<CreditAccountListBean, BaseViewHolder> {

    /**
     * Shared by all rows; changing it does not redraw rows already bound, so it shows only on the
     * next bind of each row.
     */
    private String repaymentAmount;

    public FinanceAdapter() {
        super(R.layout.adapter_finance);
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditAccountListBean item) {
        String status = item.getStatus();
        boolean inUse = "1".equals(status);
        // Any status other than 1, 0 or 5 counts as in audit: status 2 gives inUse false and
        // canApply false, so ll_use_dont and tv_audit are shown and the other three are gone.
        boolean canApply = "0".equals(status) || "5".equals(status);
        // Each amount passes through StringUtil.changeF2Y before display; tv_date falls back to
        // empty when there is no expiry date, and setGone shows a view when its flag is true and
        // hides it otherwise.
        helper.setText(R.id.tv_total_amount, StringUtil.changeF2Y(item.getCreditAmount()))
                .setText(R.id.tv_advance_credit, StringUtil.changeF2Y(item.getUsedAmount()))
                .setText(R.id.tv_available_credit, StringUtil.changeF2Y(item.getAvailableAmount()))
                .setText(R.id.tv_amount_also, StringUtil.changeF2Y(repaymentAmount))
                .setText(R.id.tv_date, item.getExpireDate() == null ? "" : item.getExpireDate())
                .setGone(R.id.ll_use_ing, inUse)
                .setGone(R.id.ll_use_ing_btm, inUse)
                .setGone(R.id.ll_use_dont, !inUse)
                .setGone(R.id.tv_go_activation, !inUse && canApply)
                .setGone(R.id.tv_audit, !inUse && !canApply)
                .addOnClickListener(R.id.tv_go_activation, R.id.ll_use_ing_btm);
    }
}
