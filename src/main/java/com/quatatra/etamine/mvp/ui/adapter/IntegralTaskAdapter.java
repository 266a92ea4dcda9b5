/*
 * Binds each points task to the given layout with its name and a reward prefixed by a plus sign,
 * and registers tv_todo as a child click target. It also offers a clear helper and an empty view
 * built from item_empty.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.IntegralTaskBean;

/**
 * 积分任务
 */
public class IntegralTaskAdapter extends BaseQuickAdapter<IntegralTaskBean, BaseViewHolder> {

    private Context context;

    public IntegralTaskAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskBean item) {
        helper.setText(R.id.tv_task_name, item.getTaskName());
        // The plus sign is always prepended, so a point value of 10 shows as +10.
        helper.setText(R.id.tv_task_point, "+" + item.getPoint());
        // The "去完成" button is handled by the fragment through the item child click listener.
        helper.addOnClickListener(R.id.tv_todo);
    }

    /**
     * 清除
     */
    public void clear() {
        // Clears the backing list in place rather than replacing it, then redraws every row.
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 空布局设置
     */
    public void setEmptyView(int i, String text) {
        // Inflates item_empty without a parent and fills its icon and text from the two arguments.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(i);
        // This resolves to the base class overload that takes a View, not back to this
        // two-argument method.
        setEmptyView(emptyView);
    }
}
