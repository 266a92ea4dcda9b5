/*
 * Shows topic images in a list, loading each bean's icon URL with a center crop and rounded
 * corners. Only the icon URL is read from the bean. clear, dp2px and setEmptyView wrap the base
 * adapter's data list and empty view.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.utils.ConvertUtils;

public class HomeTopicAdapter extends BaseQuickAdapter<GoodsAllTypeResult, BaseViewHolder> {

    private Context context;


    public HomeTopicAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllTypeResult bean) {
        ImageView iv_topic = (ImageView) helper.getView(R.id.iv_topic);
        // A null URL skips the load, while any non-null string, even an empty one, is passed to
        // Glide.
        if (bean.getIconUrl()!=null){

            // RESOURCE keeps the decoded, transformed image on disk. CenterCrop runs before
            // RoundedCorners so the corners are cut on the cropped bitmap. The same loading
            // drawable covers both the wait and a failure.
            Glide.with(context.getApplicationContext())
                    .load(bean.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(ConvertUtils.toPx(context,6))))
                    .error(R.drawable.iv_loading)
                    .placeholder(R.drawable.iv_loading)
                    .into(iv_topic);

        }
    }

    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }

    public int dp2px(int dp) {
        // Multiplies dp by screen density and truncates, so 4 dp at density 3 returns 12.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * 无数据时配置空布局样式
     */
    public void setEmptyView(int resId, String tipStr, View.OnClickListener onClickListener,String btnStr,boolean canRetq) {
        // item_empty must contain tv_publish as well as tv_empty and iv_empty, because all three
        // are dereferenced; canRetq only controls the button's visibility.
        View view = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        TextView tv_publish = (TextView) view.findViewById(R.id.tv_publish);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tipStr);
        iv_empty.setImageResource(resId);

        tv_publish.setText(btnStr);
        tv_publish.setOnClickListener(onClickListener);
        if (canRetq) {
            tv_publish.setVisibility(View.VISIBLE);
        } else {
            tv_publish.setVisibility(View.GONE);
        }
        this.setEmptyView(view);
    }

}
