/*
 * Binds product rows for the comparison pick list: spec lines chosen by category code, image,
 * name, selection state and price. The spec labels and tag icon vary by category, while selection
 * shows through the check icon and the row background. The selection flag is read from each
 * product, so callers toggle it on the bean and refresh the row.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.frame.view.flowlayout.FlowLayout;

public class CompareListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Used for image loading and inflating the empty view.
     */
    private Context context;

    public CompareListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {

        View itemView = helper.itemView;

        // 棉纱
        if (item.getCategory() != null) {
            // The fourth spec line is hidden first and shown again only for the MH01 branch, so
            // recycled rows of other categories never keep it.
            helper.setGone(R.id.tv_descript4, false);
            // The category code selects the three or four labelled spec lines and the tag icon. A
            // code other than MS01, MH01 or PB01 sets no spec text, and the row keeps whatever it
            // showed before.
            if (item.getCategory().getCode().equals("MS01")) {
                helper.setText(R.id.tv_descript1, "质量等级："+ StringUtils.null2Length0(item.getYarnLevelName()));
                helper.setText(R.id.tv_descript2, "品牌："+StringUtils.null2Length0(item.getBrandName()));
                helper.setText(R.id.tv_descript3, "工艺："+StringUtils.null2Length0(item.getTechnologyName()));
                helper.setImageResource(R.id.iv_tag, R.drawable.tag_line);
            } else if (item.getCategory().getCode().equals("MH01")) {
                // 棉花
                helper.setGone(R.id.tv_descript4, true);
                helper.setText(R.id.tv_descript1, "平均长度："+ StringUtils.null2Length0(String.valueOf(item.getLength())));
                helper.setText(R.id.tv_descript2, "平均马值："+StringUtils.null2Length0(item.getMicronaire()));
                helper.setText(R.id.tv_descript3, "比强："+StringUtils.null2Length0(item.getSpecificStrength()));
                helper.setText(R.id.tv_descript4, "含杂："+StringUtils.null2Length0(item.getCleannessTrash()));
                helper.setImageResource(R.id.iv_tag, R.drawable.tag_cotton);
            } else if (item.getCategory().getCode().equals("PB01")) {
                // 胚布
                helper.setText(R.id.tv_descript1, "克重："+ StringUtils.null2Length0(String.valueOf(item.getProductDTO().getGrammage())));
                // The PB01 values are read from the nested product object rather than the bean
                // itself.
                helper.setText(R.id.tv_descript2, "支数："+StringUtils.null2Length0(item.getProductDTO().getActualCount()));
                helper.setText(R.id.tv_descript3, "规格说明："+StringUtils.null2Length0(item.getProductDTO().getSpecification()));
                helper.setImageResource(R.id.iv_tag, R.drawable.tag_cloth);
            }
        }

        // When getImgs() is null, a null load replaces any earlier request and empties the image.
        if (item.getImgs() != null){
            Glide.with(context).load(item.getImgs()).into((ImageView) helper.getView(R.id.iv_product_img));
        } else {
            Glide.with(context).load((String) null).into((ImageView) helper.getView(R.id.iv_product_img));
        }
        helper.setText(R.id.product_name, StringUtils.null2Length0(item.getName()));

        FlowLayout flowLayout = helper.getView(R.id.reduce_activity);
        // The promotion area is hidden for every row.
        flowLayout.setVisibility(View.GONE);

        // Both states set the icon and the background, so a recycled row never keeps the other
        // state's look.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.drawable.compare_select);
            helper.setBackgroundRes(R.id.ll_content, R.drawable.compare_select_bg);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.compare_unselect);
            helper.setBackgroundRes(R.id.ll_content, R.color.color_white);
        }
        // The price comes from the first detail entry only, e.g. "¥" + "36.8". When the list is
        // null or empty, the price text is not set.
        if (item.getCommofityDetailList() != null && item.getCommofityDetailList().size() >  0) {
            helper.setText(R.id.tv_price,
                    "¥" + item.getCommofityDetailList().get(0).getTaxInclusivePrice());
        }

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
        // Inflates item_empty with the given icon and text and registers it as the view the base
        // adapter shows while the list is empty.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(resId);
        setEmptyView(emptyView);
    }


}
