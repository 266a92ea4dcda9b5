/*
 * Binds the comparison selector slots shown in the pop-up. It works like the bar selector but uses
 * a different placeholder and handles multi-image strings. An empty slot shows the pop-up default
 * picture with the delete button hidden. A filled slot loads only the first comma-separated image,
 * or clears the view when the string is empty. Delete taps reach the host through the base
 * adapter's child-click callback.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class CompareSelectorPopAdapter extends BaseQuickAdapter<CompareGoodsSelectorBean, BaseViewHolder> {

    private Context context;
    private final int countLimit = 3;

    /**
     * Defaults to the item_compare_selector layout; the second constructor lets the pop-up supply
     * its own.
     */
    public CompareSelectorPopAdapter(Context context) {
        super(R.layout.item_compare_selector);
        this.context = context;
    }

    public CompareSelectorPopAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareGoodsSelectorBean item) {

        ImageView picImg = (ImageView) helper.getView(R.id.iv_pic);
        int layoutPosition = helper.getLayoutPosition();

        if (item.getProductBean() == null) {
            // 商品为空时，显示默认选择图
            RoundedCorners roundedCorners= new RoundedCorners(5);
            // This placeholder drawable is specific to the pop-up; the bar selector uses
            // compare_select_default.
            Glide.with(mContext.getApplicationContext())
                    .load(R.drawable.compare_select_default_pop)
                    .into(picImg);
            helper.setVisible(R.id.iv_pic_delete, false);
        } else {
            RoundedCorners roundedCorners= new RoundedCorners(5);
            // With an empty image string the image is cleared; the delete button is still shown.
            if (!TextUtils.isEmpty(item.getProductBean().getImg())){
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                //加载图片采用ApplicationContext
                String img = "";
                if (item.getProductBean().getImg() != null) {
                    // Only the first comma-separated entry is loaded, e.g. "x.png,y.png" loads
                    // "x.png". A string with no comma is loaded as it is.
                    String[] spiltImgs = item.getProductBean().getImg().split(",");
                    if (spiltImgs != null && spiltImgs.length > 0) {
                        img = spiltImgs[0];
                    }
                }
                Glide.with(mContext.getApplicationContext())
                        .load(img)
                        .apply(options)
                        .centerCrop()
                        .into(picImg);
            } else {
                // Clearing cancels any pending load into this recycled view, so it cannot show an
                // image left over from another slot.
                Glide.with(mContext.getApplicationContext()).clear(picImg);
            }
            helper.setVisible(R.id.iv_pic_delete, true);
        }

        // Registered on every slot; the host receives the slot position through the child-click
        // listener.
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
        // Inflates item_empty with the given icon and text for the base adapter to show while the
        // list is empty.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(resId);
        setEmptyView(emptyView);
    }
}
