/*
 * Fills rows of an attestation record list with the record's name, its application date after a
 * fixed prefix, and a status label. The label's text and background color come from the record's
 * check status string. The context given to the constructor supplies colors and inflates the empty
 * layout. clear() empties the list and redraws it. setEmptyView builds a placeholder with an
 * image, a message and an optional action button.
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

/**
 * 认证记录
 */
public class AttestationRecordAdapter extends BaseQuickAdapter<EnterPriseVisaListResult, BaseViewHolder> {

    /**
     * Used for color lookups and inflation, so it must be non-null before rows are bound or an
     * empty view is built.
     */
    private Context context;

    public AttestationRecordAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterPriseVisaListResult item) {
        // null2Length0 turns a null name into an empty string, so the row shows blank text rather
        // than "null".
        helper.setText(R.id.item_attestation_title, StringUtils.null2Length0(item.getName()));
        // A null create time yields only the prefix, with no date after it.
        helper.setText(R.id.item_attestation_time,"申请日期：" + StringUtils.null2Length0(item.getCreateTime()));
        // A null status, or any code other than the four below, leaves the status view empty
        // with no background color.
        helper.setText(R.id.item_tv_status,"");
        helper.setBackgroundColor(R.id.item_tv_status,context.getResources().getColor(android.R.color.transparent));
        // Codes are compared as exact strings: "3" gives 申请成功 on color_6DD400, while "03" or " 3"
        // match nothing.
        if (item.getCheckStatus()!=null){
            //    1:待申请    2：申请中    3：申请成功      -1:申请失败
            if (item.getCheckStatus().equals("1")){
                helper.setText(R.id.item_tv_status,"待申请");
                helper.setBackgroundColor(R.id.item_tv_status,context.getResources().getColor(R.color.color_0091FF));
            }else if (item.getCheckStatus().equals("2")){
                helper.setText(R.id.item_tv_status,"申请中");
                helper.setBackgroundColor(R.id.item_tv_status,context.getResources().getColor(R.color.color_0091FF));
            }else if (item.getCheckStatus().equals("3")){
                helper.setText(R.id.item_tv_status,"申请成功");
                helper.setBackgroundColor(R.id.item_tv_status,context.getResources().getColor(R.color.color_6DD400));
            }else if (item.getCheckStatus().equals("-1")){
                helper.setText(R.id.item_tv_status,"申请失败");
                helper.setBackgroundColor(R.id.item_tv_status,context.getResources().getColor(R.color.color_FC4D57));
            }
        }
    }

    /**
     * 清除
     */
    public void clear() {
        mData.clear();
        // Clearing mData alone does not tell the list view; this call makes it redraw with no
        // rows.
        notifyDataSetChanged();
    }

    /**
     * 空布局设置
     */
    public void setEmptyView(int i,String text,View.OnClickListener onClickListener,String button,boolean ifShow) {
        // A fresh view is inflated on each call and replaces any previously set empty view.
        View emptyView = View.inflate(context, R.layout.publish_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        TextView tv_publish = emptyView.findViewById(R.id.tv_publish);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(i);
        tv_publish.setText(button);
        tv_publish.setOnClickListener(onClickListener);
        if(ifShow){
            tv_publish.setVisibility(View.VISIBLE);
        }else{
            // GONE removes the button from the layout entirely, so only the image and message take
            // up space.
            tv_publish.setVisibility(View.GONE);
        }
        // This resolves to the library overload that takes a View, so the method does not call
        // itself.
        setEmptyView(emptyView);
    }

}
