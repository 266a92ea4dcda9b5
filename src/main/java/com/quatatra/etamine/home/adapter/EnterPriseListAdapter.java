/*
 * Binds EnterPriseVisaListResult rows into a BaseQuickAdapter list. Each row shows the item's
 * name, and a check mark when the item's record id equals the one given at construction. A badge
 * image is chosen from the visa type, or hidden when there is none. clear and setEmptyView look
 * after the list's data and its empty state.
 */
package com.quatatra.etamine.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;

public class EnterPriseListAdapter extends BaseQuickAdapter<EnterPriseVisaListResult, BaseViewHolder> {

    /**
     * Record id of the row to mark as checked; null means no row is marked. Set once in the
     * constructor and never changed.
     */
    private String enterpriseRecordId;

    public EnterPriseListAdapter(int layoutResId, Context mContext, String enterpriseRecordId) {
        super(layoutResId);
        // mContext is inherited from BaseQuickAdapter; assigning it here gives setEmptyView a
        // context to inflate with.
        this.mContext = mContext;
        this.enterpriseRecordId = enterpriseRecordId;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPriseVisaListResult item) {

        // Rows are recycled, so the check mark is hidden first and shown again only when this
        // item's id matches; without this reset a reused row could keep another item's mark.
        helper.setGone(R.id.iv_enterprise_list_check,false);
        helper.setText(R.id.tv_enterprise_list_name, StringUtils.null2Length0(item.getName()));

        if (enterpriseRecordId!=null){
            if (item.getEnterpriseRecordId().equals(enterpriseRecordId)){
                helper.setGone(R.id.iv_enterprise_list_check,true);
            }
        }

        // A non-null visa type shows the badge: exactly "company" picks the company image and any
        // other value picks the personal one. A null type hides the badge.
        if (item.getVisaType() != null){
            helper.setGone(R.id.iv_mine_enterPrise,true);
            if (item.getVisaType().equals("company")){
                helper.setImageDrawable(R.id.iv_mine_enterPrise,mContext.getResources().getDrawable(R.drawable.iv_attestation_relevance_new));
            } else {
                helper.setImageDrawable(R.id.iv_mine_enterPrise,mContext.getResources().getDrawable(R.drawable.iv_attestation_person));
            }
        }else {
            helper.setGone(R.id.iv_mine_enterPrise,false);
        }
    }

    public void clear() {
        // Empties the backing list in place and redraws every row.
        mData.clear();
        notifyDataSetChanged();
    }


    /**
     * 设置空页面的图片和提示文字
     * @param iconId 图片资源id
     * @param text 提示文字
     */
    public void setEmptyView(int iconId,String text) {
        // Text and icon are filled in before the view goes to the base adapter's
        // setEmptyView(View) overload, so this method does not call itself.
        View emptyView = View.inflate(mContext, R.layout.item_empty, null);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        emptyTv.setText(text);
        imageView.setImageResource(iconId);
        setEmptyView(emptyView);
    }
}
