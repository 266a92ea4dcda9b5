/*
 * Binds the slots of the comparison selector bar. A slot with no product shows the default picture
 * and hides its delete button. A filled slot loads the product image with rounded corners and
 * shows the delete button. Delete taps reach the host through the base adapter's child-click
 * callback.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CompareGoodsSelectorBean;

public class CompareSelectorAdapter extends BaseQuickAdapter<CompareGoodsSelectorBean, BaseViewHolder> {

    private Context context;
    private final int countLimit = 3;

    /**
     * Uses the item_compare_selector layout by default; the second constructor takes any layout.
     */
    public CompareSelectorAdapter(Context context) {
        super(R.layout.item_compare_selector);
        this.context = context;
    }

    public CompareSelectorAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareGoodsSelectorBean item) {

        ImageView picImg = (ImageView) helper.getView(R.id.iv_pic);
        int layoutPosition = helper.getLayoutPosition();

        // An empty slot is a bean whose product is null, so the slot list can hold fixed positions
        // before any product is chosen.
        if (item.getProductBean() == null) {
            // 商品为空时，显示默认选择图
            RoundedCorners roundedCorners= new RoundedCorners(5);
            Glide.with(mContext.getApplicationContext())
                    .load(R.drawable.compare_select_default)
                    .into(picImg);
            // Hiding the delete button on empty slots leaves nothing to tap there, although the
            // click listener is still registered below.
            helper.setVisible(R.id.iv_pic_delete, false);
        } else {
            RoundedCorners roundedCorners= new RoundedCorners(5);
            // The 5px radius is passed as a raw pixel value, without dp conversion.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            //加载图片采用ApplicationContext
            Glide.with(mContext.getApplicationContext())
                    .load(item.getProductBean().getImg())
                    .apply(options)
                    .centerCrop()
                    .into(picImg);
            helper.setVisible(R.id.iv_pic_delete, true);
        }

        // Delete taps go to the host's child-click listener, which receives the position and
        // removes the product.
        helper.addOnClickListener(R.id.iv_pic_delete);
    }

    /**
     * Empties the backing list and redraws the whole list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * @param resId 图片资源id
     * @param text 提示文字
     */
    public void setEmptyView(int resId, String text) {
        // Inflates item_empty with the given icon and text for the base adapter to show while
        // there is no data.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(resId);
        setEmptyView(emptyView);
    }
}
