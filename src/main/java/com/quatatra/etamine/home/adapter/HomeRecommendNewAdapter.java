/*
 * Shows the home recommendation list from HomeRecommendBean wrappers, where getType picks the row.
 * Type 1 renders the wrapped commodity through OrderUtils, and type 0 renders the wrapped article.
 * Unlike HomeRecommendAdapter, row data come from the wrapper's getCommodityDTO or
 * getArticleRspDTO, and a null payload leaves the row unfilled. Product rows here also hide the
 * compare, cart and tag views after OrderUtils fills them.
 */
package com.quatatra.etamine.home.adapter;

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

public class HomeRecommendNewAdapter extends BaseMultiItemQuickAdapter<HomeRecommendBean, BaseViewHolder> {

    private Context mContext;

    public HomeRecommendNewAdapter(List<HomeRecommendBean> data, Context context) {
        super(data);
        mContext = context;
        // 1: 商品, 0: 资讯
        addItemType(1, R.layout.view_home_recommendlist_item1);
        addItemType(0, R.layout.view_home_recommendlist_item2);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendBean item) {

        // Any getType value other than 0 or 1 leaves the row unfilled.
        switch (item.getType()) {
            case 0:
                setItem2Data(holder,item);
                break;
            case 1:
                setItem1Data(holder,item);
                break;
        }
    }

    private void setItem2Data(BaseViewHolder holder, HomeRecommendBean item) {
        // A wrapper with no article payload is skipped, and the recycled row keeps its old
        // contents.
        RecommendBean2 newsBean= item.getArticleRspDTO();
        if (newsBean!=null){
            Glide.with(mContext).load(newsBean.getAuthorAvatarUrl()).error(R.drawable.ic_my)
                    .into((RoundedImageView)holder.getView(R.id.item2_head));
            holder.setText(R.id.item2_content,newsBean.getTitle());
            holder.setText(R.id.tv_displayNum,newsBean.getDisplayNum());
            // For example, a 19-character time keeps its first 10 characters and drops the
            // remaining nine.
            if (newsBean.getReleaseTime()!=null && newsBean.getReleaseTime().length() > 10) {
                // Keeps the first 10 characters here, not 16 as in HomeRecommendAdapter. A null
                // value clears the time view and a shorter value is shown as is.
                holder.setText(R.id.tv_home_time,newsBean.getReleaseTime().substring(0, 10));
            } else {
                holder.setText(R.id.tv_home_time,newsBean.getReleaseTime() == null ? "" : newsBean.getReleaseTime());
            }
            Glide.with(mContext).load(newsBean.getCoverPicUrl()).into((RateRoundHomeImageView)holder.getView(R.id.item2_img));
        }
    }

    private void setItem1Data(BaseViewHolder holder, HomeRecommendBean item) {
        // A wrapper with no commodity is skipped in the same way as a missing article.
        if (item.getCommodityDTO()!=null) {
            OrderUtils.setProductData(holder,item.getCommodityDTO(),mContext,false, true);
            //隐藏对比、购物车和标签
            holder.setGone(R.id.iv_compare,false);
            holder.setGone(R.id.iv_shopping_car,false);
            holder.setGone(R.id.iv_tag,false);
            // Registers the cart icon for the adapter's item child click listener.
            holder.addOnClickListener(R.id.iv_shopping_car);
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Empties the backing list in place and redraws the whole list in one notification.
        mData.clear();
        notifyDataSetChanged();
    }


    /**
     * 加载 emptyView
     *
     * @param resId
     */
    public void setEmptyView(int resId, String info) {
        // Inflated without a parent, so the adapter's empty-view container decides its layout.
        View mEmptyView = (View) View.inflate(mContext, R.layout.item_empty, null);
        TextView tv_empty = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        tv_empty.setText(info);
        iv_empty.setImageResource(resId);
        setEmptyView(mEmptyView);
        // Passing true keeps any header visible above the empty view.
        setHeaderAndEmpty(true);
    }
}
