/*
 * Lays out category entries, each a name and an icon, in a row whose gaps are derived from the
 * screen width. convert fills the name and icon, then sets the right margin so that every item
 * except the last two gets an equal share of the leftover width.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.ScreenUtils;

public class HomeMenuAdapter extends BaseQuickAdapter<GoodsAllTypeResult, BaseViewHolder> {

    private Context context;


    public HomeMenuAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllTypeResult bean) {
        View itemView = helper.itemView;
        if (!TextUtils.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_name, bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getIconUrl())) {
            // Loading with the application context ties the Glide request to the application
            // rather than to the hosting screen.
            Glide.with(context.getApplicationContext())
                    .load(bean.getIconUrl())
                    .into((ImageView)helper.getView(R.id.iv_icon));
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The gap is screen width minus ConvertUtils.toPx of 32 and of 240, divided by 3: if those
        // give 96 and 720 on a 1080 px screen, the gap is (1080-96-720)/3 = 88 px. With 8 items,
        // positions 0–5 get the gap and 6–7 get 0.
        if (helper.getAdapterPosition() < getItemCount() - 2) {
            params.rightMargin = (ScreenUtils.widthPixels(context) - ConvertUtils.toPx(context,32) - ConvertUtils.toPx(context,240)) / 3;
        } else {
            params.rightMargin =0;
        }
        itemView.setLayoutParams(params);

    }

    /**
     * Empties the base adapter's data list and redraws everything.
     */
    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }


    /**
     * 无数据时配置空布局样式
     */
    public void setEmptyView(int resId, String tipStr) {
        // Builds the empty view from item_empty and passes it to the base adapter's
        // setEmptyView(View).
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tipStr);
        iv_empty.setImageResource(resId);

        this.setEmptyView(view);
    }

}
