/*
 * Lists enterprise certification applications, each row showing the company name and its
 * application date, with missing values shown as empty text. setEmptyView builds a publish_empty
 * placeholder whose action button gets the caller's text and click listener, and shows that button
 * only when status is true.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;

public class EnterpriseCertificationListAdapter extends BaseQuickAdapter<EnterPriseVisaListResult, BaseViewHolder> {
    private Context context;

    public EnterpriseCertificationListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterPriseVisaListResult list) {
        holder.setText(R.id.item_attestation_title, StringUtils.null2Length0(list.getName()));
        // null2Length0 turns a missing time into an empty string, so the row then reads only the
        // date label.
        holder.setText(R.id.item_attestation_time, "申请日期："+StringUtils.null2Length0(list.getCreateTime()));
    }


    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int iconId, String message, View.OnClickListener listener, String publish, boolean status) {
        View emptyView = View.inflate(context, R.layout.publish_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        TextView publishView = emptyView.findViewById(R.id.tv_publish);
        ImageView iconView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(message);
        iconView.setImageResource(iconId);
        publishView.setText(publish);
        publishView.setOnClickListener(listener);
        if (status) {
            publishView.setVisibility(View.VISIBLE);
        } else {
            publishView.setVisibility(View.GONE);
        }
        setEmptyView(emptyView);
    }


}
