/*
 * Shows cloth items with two row layouts chosen by item type: 0 for a titled cloth card and 1 for
 * a placeholder that binds nothing. Only type 0 rows set a title and adjust their right margin
 * from the total item count. clear and setEmptyView reset the list or install an image-and-text
 * empty view.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ClothBean;

import java.util.List;

public class ClothAdapter extends BaseMultiItemQuickAdapter<ClothBean, BaseViewHolder> {

    private Context context;

    public ClothAdapter(Context context, List<ClothBean> list) {
        super(list);
        this.context = context;
        addItemType(0, R.layout.item_cloth);
        addItemType(1, R.layout.item_cloth_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClothBean clothBean) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, StringUtils.null2Length0(clothBean.getTagName()));
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                int position = getItemCount() % 3;
                // With 7 items, count is 3 and the threshold is (3-1)*3 = 6, so positions 0–5 get
                // no right margin and position 6 gets 12dp; with 3 or fewer items the
                // threshold is 0, and every item gets 12dp.
                int count = (getItemCount() + 2) /3;
                // 最后一行之前的条目不留右边距
                if(helper.getAdapterPosition() < (count - 1) * 3) {
                    params1.rightMargin = ConvertUtils.dp2px(0);
                } else {
                    params1.rightMargin = ConvertUtils.dp2px(12);
                }

                // Both branches set the margin, so a recycled view never keeps an old one; setting
                // the params back makes the view lay out again.
                helper.itemView.setLayoutParams(params1);
                break;
            case 1:
                break;
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates a fresh item_empty view on each call, fills its text and image, and passes it to
     * the library's setEmptyView(View) overload.
     */
    public void setEmptyView(int imageId, String text) {
        View newEmptyView = View.inflate(context, R.layout.item_empty, null);

        TextView textView = newEmptyView.findViewById(R.id.tv_empty);
        ImageView imageView = newEmptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(imageId);
        setEmptyView(newEmptyView);
    }
}
