/*
 * Binds each dictionary choice to the given layout with its name and a checked or unchecked icon,
 * and registers the ll_splash10 row for child clicks. multipleChoose flips one bean's flag and
 * redraws only that row, so several items can be checked at once. clear and the empty-view helper
 * manage the list when it has no rows.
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
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;

/**
 * Identity / interest choices on the first-run screens; the whole row (ll_splash10) is the click
 * target and the check icon follows the bean's check flag.
 */
public class SplashAdapter extends BaseQuickAdapter<DictCategoryCodeResult.CRMCUSTOMERGRADEBean, BaseViewHolder> {
    private Context context;

    public SplashAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictCategoryCodeResult.CRMCUSTOMERGRADEBean item) {
        helper.setText(R.id.tv_splash_name, StringUtils.null2Length0(item.getName()));
        // The icon is chosen on every bind, so it always matches the bean's current flag.
        helper.setImageResource(R.id.iv_splash_check, item.isCheck() ? R.drawable.icon_check : R.drawable.icon_uncheck);
        // Clicks on this row reach the adapter's child click listener with its position, not the
        // item click listener.
        helper.addOnClickListener(R.id.ll_splash10);
    }

    //多选：切换选中状态
    public void multipleChoose(int position) {
        // The check state lives in the bean itself, so it lasts as long as the data list; if
        // position 2 is unchecked, it becomes checked and only row 2 is bound again.
        DictCategoryCodeResult.CRMCUSTOMERGRADEBean item = getData().get(position);
        item.setCheck(!item.isCheck());
        notifyItemChanged(position);
    }

    public void clear() {
        // Empties the backing list in place and redraws every row.
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int img, String text) {
        // Inflated without a parent and passed to the base one-argument overload, which shows it
        // while the list is empty.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView emptyTextTv = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyTextTv.setText(text);
        emptyImg.setImageResource(img);
        setEmptyView(emptyView);
    }
}
