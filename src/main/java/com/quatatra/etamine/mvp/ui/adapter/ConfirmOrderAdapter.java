/*
 * Binds product rows of an order confirmation page from each ProductBean, showing
 * category-specific attribute rows, the first image and the name. Promotion labels come from a
 * single ProductBean passed to setProductBean rather than from the row, so all rows show the same
 * label set. Replacing that bean redraws every row. getDiscountInfos derives the label texts from
 * the bean's first activity, and OrderUtils.updateLabel lays them out in each row's FlowLayout.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    private Context context;

    public ConfirmOrderAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean productDTO) {
        if (productDTO.getCategory() != null) {
            // Hiding the fourth description row first keeps a recycled view from carrying it over;
            // only MH01 shows it again for its fourth attribute.
            holder.setGone(R.id.tv_descript4, false);
            // The category code chooses which attributes fill the description rows; other codes
            // set no description text.
            if (productDTO.getCategory().getCode().equals("MS01")) {
                holder.setText(R.id.tv_descript1, "质量等级：" + StringUtils.null2Length0(productDTO.getYarnLevelName()));
                holder.setText(R.id.tv_descript2, "品牌：" + StringUtils.null2Length0(productDTO.getBrandName()));
                holder.setText(R.id.tv_descript3, "工艺：" + StringUtils.null2Length0(productDTO.getTechnologyName()));
            } else if (productDTO.getCategory().getCode().equals("MH01")) {
                holder.setGone(R.id.tv_descript4, true);
                holder.setText(R.id.tv_descript1, "平均长度：" + StringUtils.null2Length0(String.valueOf(productDTO.getLength())));
                holder.setText(R.id.tv_descript2, "平均马值：" + StringUtils.null2Length0(productDTO.getMicronaire()));
                holder.setText(R.id.tv_descript3, "比强：" + StringUtils.null2Length0(productDTO.getSpecificStrength()));
                holder.setText(R.id.tv_descript4, "含杂：" + StringUtils.null2Length0(productDTO.getCleannessTrash()));
            } else if (productDTO.getCategory().getCode().equals("PB01")) {
                // PB01 values are read from the nested bean returned by getProductDTO rather than
                // from the row's own fields.
                holder.setText(R.id.tv_descript1, "克重：" + StringUtils.null2Length0(String.valueOf(productDTO.getProductDTO().getGrammage())));
                holder.setText(R.id.tv_descript2, "支数：" + StringUtils.null2Length0(productDTO.getProductDTO().getActualCount()));
                holder.setText(R.id.tv_descript3, "规格说明：" + StringUtils.null2Length0(productDTO.getProductDTO().getSpecification()));

            }
        }
        if (!TextUtils.isEmpty(productDTO.getImg())) {
            String imgUrl = "";
            if (productDTO.getImg() != null) {
                if (!TextUtils.isEmpty(productDTO.getImg())) {
                    // Only the first comma-separated image URL is shown. An empty img clears
                    // the image.
                    String[] imgArray = productDTO.getImg().split(",");
                    if (imgArray != null && imgArray.length > 0) {
                        imgUrl = imgArray[0];
                    }
                }
            }
            Glide.with(context).load(imgUrl).into((ImageView) holder.getView(R.id.iv_product_img));
        } else {
            // Passing null to Glide clears the image, so a recycled row does not show the previous
            // picture.
            Glide.with(context).load((String) null).into((ImageView) holder.getView(R.id.iv_product_img));
        }
        holder.setText(R.id.product_name, StringUtils.null2Length0(productDTO.getName()));
        FlowLayout labelFl = holder.getView(R.id.reduce_activity);
        // The check uses the shared mProductBean, not the row's product, so either every row shows
        // labels or none does.
        if (mProductBean != null && mProductBean.getActivityList() != null && mProductBean.getActivityList().size() != 0) {
            labelFl.setVisibility(View.VISIBLE);
            OrderUtils.updateLabel(labelFl, getDiscountInfos(), mContext, 0, 0xFFFF0036, false);
        }else {
            labelFl.setVisibility(View.GONE);
        }

    }

    //拼团状态判断
    private List<String> getDiscountInfos() {
        // Only the first activity counts, and its type must parse as an int. Type 2 yields the
        // single group-buy label when reduceNumber is present and parses above zero, whether or
        // not any activity types exist; a reduceNumber of "0.5" adds it. Any other type yields one
        // discount note per activity-type entry, so a null type list leaves the result empty.
        List<String> discountInfos = new ArrayList<>();
        if (mProductBean.getActivityList() != null && mProductBean.getActivityList().size() > 0) {
            if (mProductBean.getActivityList().get(0).getType() != null) {
                int type = Integer.parseInt(mProductBean.getActivityList().get(0).getType());
                List<ProductBean.ActivityListBean.ActivityTypesBean> typesList = mProductBean.getActivityList().get(0).getActivityTypes ();
                switch (type) {
                case 2: //拼团
                if (mProductBean.getActivityList().get(0).getReduceNumber() != null && Float.parseFloat(mProductBean.getActivityList().get(0).getReduceNumber ()) > 0){
                    discountInfos.add("拼团价");
                }
                break;
                default:
                if (typesList !=null){
                    for (ProductBean.ActivityListBean.ActivityTypesBean dto : typesList){
                        discountInfos.add(dto.getDiscountNote());
                    }
                }
                break;
                }

            }
        }
        return discountInfos;
    }


    private ProductBean mProductBean;
    /**
     * Refreshes all rows so every bound row shows the new labels.
     */
    public void setProductBean(ProductBean bean) {
        mProductBean = bean;
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates item_empty with the given icon and message and registers it with the base class,
     * which shows it while there are no rows.
     */
    public void setEmptyView(int iconId, String message) {
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        ImageView iconView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(message);
        iconView.setImageResource(iconId);
        setEmptyView(emptyView);
    }

}
