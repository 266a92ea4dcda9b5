/*
 * Binds the seller home's mixed recommendation list, choosing a layout by each item's type. Type 1
 * rows show goods: OrderUtils.setProductData fills them, and then the compare, cart and tag icons
 * are hidden. Type 0 rows show an article's avatar, title, view count, date and cover. The survey
 * row only registers its three buttons for the item child click listener, which is set by the
 * owner of the adapter.
 */
package com.quatatra.etamine.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.bean.HomeRecommendBean;
import com.quatatra.etamine.home.bean.RecommendBean2;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.ui.view.RateRoundHomeImageView;

import java.util.List;

/**
 * Seller home recommendations: 1 goods, 0 article, 2 the satisfaction survey row.
 */
public class MerchantHomeAdapter extends BaseMultiItemQuickAdapter<HomeRecommendBean, BaseViewHolder> {

    private Context mContext;

    public MerchantHomeAdapter(List<HomeRecommendBean> data, Context context) {
        super(data);
        mContext = context;
        // These type numbers must match what getType returns, and the switch in convert uses the
        // same three values.
        addItemType(1, R.layout.view_home_recommendlist_item1);
        addItemType(0, R.layout.view_home_recommendlist_item2);
        addItemType(2, R.layout.item_home_satisfaction);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendBean item) {
        switch (item.getType()) {
            case 0:
                RecommendBean2 newsBean = item.getArticleRspDTO();
                // A missing article, or a missing commodity in the goods case, skips the fill.
                if (newsBean != null) {
                    Glide.with(mContext).load(newsBean.getAuthorAvatarUrl()).error(R.drawable.ic_my)
                            .into((RoundedImageView) holder.getView(R.id.item2_head));
                    holder.setText(R.id.item2_content, newsBean.getTitle());
                    holder.setText(R.id.tv_displayNum, newsBean.getDisplayNum());
                    // Only the first 10 characters of the release time are shown; for example, a
                    // 19-character date-time string keeps its date part. A null or shorter value
                    // skips setText.
                    if (newsBean.getReleaseTime() != null && newsBean.getReleaseTime().length() >= 10) {
                        holder.setText(R.id.tv_home_time, newsBean.getReleaseTime().substring(0, 10));
                    }
                    Glide.with(mContext).load(newsBean.getCoverPicUrl()).into((RateRoundHomeImageView) holder.getView(R.id.item2_img));
                }
                break;
            case 1:
                if (item.getCommodityDTO() != null) {
                    OrderUtils.setProductData(holder, item.getCommodityDTO(), mContext, false, true);
                    // In this library's BaseViewHolder, setGone with false sets the view to GONE,
                    // so all three icons are hidden on seller goods rows.
                    holder.setGone(R.id.iv_compare, false);
                    holder.setGone(R.id.iv_shopping_car, false);
                    holder.setGone(R.id.iv_tag, false);
                }
                break;
            case 2:
                // The three survey buttons only become clickable children here; their handling
                // lives in the item child click listener.
                holder.addOnClickListener(R.id.stv_satisfaction);
                holder.addOnClickListener(R.id.stv_dissatisfaction);
                holder.addOnClickListener(R.id.tv_todo);
                break;
        }
    }

    /**
     * Empties the backing list in place and redraws, so the empty view can appear.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int resId, String info) {
        View mEmptyView = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv_empty = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        tv_empty.setText(info);
        iv_empty.setImageResource(resId);
        setEmptyView(mEmptyView);
        // Lets header views stay visible together with the empty view instead of being replaced by
        // it.
        setHeaderAndEmpty(true);
    }
}
