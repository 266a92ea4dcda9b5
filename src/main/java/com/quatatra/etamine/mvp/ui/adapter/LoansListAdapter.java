/*
 * Binds one loan record to a row: batch number, a loan date label and an expiry label chosen by
 * loan status, and the receivable amount converted through StringUtil.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.QueryLoanRecord;
import com.quatatra.frame.util.StringUtil;

public class LoansListAdapter extends BaseQuickAdapter<QueryLoanRecord, BaseViewHolder> {

    public LoansListAdapter() {
        super(R.layout.adapter_loans_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryLoanRecord item) {
        helper.setText(R.id.tv_no, item.applyBatchNo);
        // Keeps only the text before the first space, so "d t" becomes "d". A null loanDate makes
        // contains throw. The catch absorbs that and leaves loanDate null for the format calls
        // below.
        String loanDate = item.loanDate;
        try {
            if (loanDate.contains(" "))
                loanDate = loanDate.split(" ")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status 1 and status 2 use different label strings. Any other status leaves both date
        // views with their previous recycled text.
        if (item.loanStatus == 1){
            helper.setText(R.id.tv_loans_date, mContext.getString(R.string.loans_date_s, loanDate));
            // The expiry label is formatted with the untrimmed item.loanDate, not the local
            // variable trimmed above.
            helper.setText(R.id.tv_expire_date, mContext.getString(R.string.loans_expire_s, item.loanDate));
        }else  if(item.loanStatus == 2){
            helper.setText(R.id.tv_loans_date, mContext.getString(R.string.pre_loans_date_s, loanDate));
            helper.setText(R.id.tv_expire_date, mContext.getString(R.string.pre_loans_expire_s, item.loanDate));
        }
        helper.setText(R.id.tv_total, StringUtil.changeF2Y(item.receivableAmount));
    }
}
