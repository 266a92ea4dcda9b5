/*
 * Binds each registration tag to item_register_tag, writing its name and choosing one of two
 * rounded backgrounds from its check flag.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;

/**
 * Business tags on registration; a checked tag gets the selected background.
 */
public class RegisterTagAdapter extends BaseQuickAdapter<RegisterTagResultBean, BaseViewHolder> {
    private Context context;

    public RegisterTagAdapter(Context context) {
        super(R.layout.item_register_tag);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterTagResultBean item) {
        // A null tag name is shown as an empty string.
        helper.setText(R.id.tv_tag, StringUtils.null2Length0(item.getTagName()));
        // Both branches set a background, so a recycled cell always drops the previous tag's
        // selected look.
        helper.setBackgroundRes(R.id.tv_tag, item.isCheck() ? R.drawable.shape_selected_round_eeeef1_5 : R.drawable.shape_round_eeeef1_5);
    }
}
