/*
 * Binds coupon rows on a goods page. CouponAdapter.setCouponData fills the shared coupon fields,
 * then the action text is set to "立即领取" (claim now) and a claimed marker is toggled from
 * showClaimed. clear and setEmptyView manage the list and what it shows when empty.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CouponBean;

public class GoodsCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public GoodsCouponAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean bean) {
        CouponAdapter.setCouponData(helper,bean,context);
        helper.setText(R.id.tv_use, "立即领取");
        // The claimed marker shows only when showClaimed is exactly "1", since setGone(id, true)
        // means visible. A null or any other value hides it.
        if (bean.getShowClaimed() != null) {
            if (bean.getShowClaimed().equals("1")) {
                helper.setGone(R.id.iv_receive, true);
            } else {
                helper.setGone(R.id.iv_receive, false);
            }
        } else {
            helper.setGone(R.id.iv_receive, false);
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int iconRes, String tip) {
        // This uses the constructor's Context, which is also the one passed to setCouponData.
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tip);
        iv_empty.setImageResource(iconRes);
        setEmptyView(view);
    }

    private Context context;
}
