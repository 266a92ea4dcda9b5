/*
 * Binds each detail line of an inquiry: product name, quantity, prices, expected delivery date,
 * image, category attributes and a selection marker. Values come from the detail's goods snapshot
 * or from the detail itself, and a row whose snapshot is null is left unbound. The marker depends
 * on two values the host sets, the inquiry status and the expiry flag, so both must be set before
 * rows are bound. setCategory fills three or four attribute lines according to the product's
 * category code.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InquiryDetailProductListAdapter extends BaseQuickAdapter<InquiryResultBean.DetailsBean, BaseViewHolder> {
    /**
     * Compared against "PART_QUO" and "ALL_QUO" in convert; with the empty default every selection
     * marker is hidden.
     */
    private String mInquriyStatus="";
    /**
     * Only the value "Y" hides the selection marker; the empty default leaves it to the status
     * rules.
     */
    private String isExpire="";
    public InquiryDetailProductListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final InquiryResultBean.DetailsBean item) {
        ProductBean productBean = item.getGoodsSnapshot();
        if (productBean != null) {
            helper.setText(R.id.product_name, StringUtils.null2Length0(productBean.getName()));
            // The quoted quantity is used before the requested one, with the unit code appended,
            // e.g. quoNum "5" and unit "KG" give "5KG". If both are empty the text is not set.
            if (!TextUtils.isEmpty(item.getQuoNum())) {
                helper.setText(R.id.tv_count, item.getQuoNum()+item.getUnitCode());
            } else if (!TextUtils.isEmpty(item.getRfqNum())) {
                helper.setText(R.id.tv_count, item.getRfqNum()+item.getUnitCode());
            }
            // Only the first commodity detail's price type picks the label. The strike-through
            // flag is cleared or set on every bind because a recycled view keeps the paint flags
            // of its last row.
            if (productBean != null && productBean.getCommofityDetailList() != null && productBean.getCommofityDetailList().size() > 0) {
                TextView textView = helper.getView(R.id.tv_price);
                if (productBean.getCommofityDetailList().get(0).getPriceType() == 1) {
                    textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    textView.setText(mContext.getResources().getString(R.string.face_to_talk));
                } else {
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The struck-through original price is written only when present, otherwise
                    // the view keeps its current text; the totals below follow the same rule.
                    if(!TextUtils.isEmpty(item.getOriginalPrice())){
                        helper.setText(R.id.tv_price, OrderUtils.getMoneyStr(item.getOriginalPrice()));
                    }

                }
            }
            // A tax-inclusive quote shows as "报 ¥" plus the amount on a red badge with the price
            // block visible, and the badge turns gray once the detail has an order id. Without a
            // quote the badge reads "未报价" and the price block is hidden.
            if (!TextUtils.isEmpty(item.getPriceTax())){
                helper.setText(R.id.tv_inquiry_price, OrderUtils.getMoneyStr("报 ¥" + item.getPriceTax(),1,3));
                helper.setBackgroundRes(R.id.tv_inquiry_price,R.drawable.inquiry_manage_price_red_bg);
                helper.setGone(R.id.ll_price, true);
                if (item.getOrderId() != null){
                    helper.setBackgroundRes(R.id.tv_inquiry_price,R.drawable.inquiry_manage_price_gray_bg);
                }
            }else {
                helper.setText(R.id.tv_inquiry_price, "未报价");
                helper.setBackgroundRes(R.id.tv_inquiry_price,R.drawable.inquiry_manage_price_gray_bg);
                helper.setGone(R.id.ll_price, false);
            }

            String wantDate = TimeUtils.formatTimetoDate(item.getExpectTime(), "yyyy年MM月dd日");
            helper.setText(R.id.tv_expire_date, "期望交期："+wantDate);

            if(!TextUtils.isEmpty(item.getPriceTotal())){
                helper.setText(R.id.tv_total_price,OrderUtils.getMoneyStr(item.getPriceTotal()));
            }
            if(!TextUtils.isEmpty(item.getOrignalTotal())){
                helper.setText(R.id.tv_origin_price,OrderUtils.getMoneyStr(item.getOrignalTotal()));
            }

            if(!TextUtils.isEmpty(item.getDiscountTotal())) {
                helper.setText(R.id.tv_reduce_price, OrderUtils.getMoneyStr(item.getDiscountTotal()));
            }
            ImageView images = helper.getView(R.id.iv_product_img);
            String url = "";
            // Img holds a comma-separated list and only the first entry is loaded, e.g.
            // "a.jpg,b.jpg" loads "a.jpg"; with no image Glide receives the empty string.
            if (productBean.getImg() != null && !TextUtils.isEmpty(productBean.getImg())) {
                String[] imgs = productBean.getImg().split(",");
                if (imgs != null && imgs.length > 0) {
                    url = imgs[0];
                }
            }
            Glide.with(mContext).load(url).into(images);

            setCategory(helper, productBean);

            //设置选中状态
            if(mInquriyStatus!=null&&(mInquriyStatus.equals("PART_QUO")||mInquriyStatus.equals("ALL_QUO"))){
                // The marker shows only for a partly or fully quoted inquiry, on a detail that has
                // a quote and no order yet; every other case hides it.
                if (item.getOrderId() == null){
                    helper.setVisible(R.id.iv_select,true);
                    if(TextUtils.isEmpty(item.getPriceTax())){
                        helper.setVisible(R.id.iv_select,false);
                    }
                    
                } else {
                    helper.setVisible(R.id.iv_select,false);
                }
            }else{
                helper.setVisible(R.id.iv_select,false);
            }

            //已过期不显示选中标志
            if(!TextUtils.isEmpty(isExpire)&&isExpire.equals("Y")){
                // Runs after the status rules, so an expired inquiry hides the marker whatever
                // they decided.
                helper.setVisible(R.id.iv_select,false);
            }

            // The image follows isSelected even while the marker is hidden, so the marker shows
            // the right state whenever it is visible.
            if(item.isSelected()){
                helper.setImageResource(R.id.iv_select, R.drawable.inquiry_product_selected);
            }else{
                helper.setImageResource(R.id.iv_select, R.drawable.inquiry_product_unselect);
            }


        }
    }

    /**
     * Collects the discount note of each activity type on an order item, in list order. Returns an
     * empty list when the activity mode params are null or the types are null or empty.
     */
    private List<String> getDiscountInfos(ConfirmOrderResult.OrderItemsBean orderItemsBean) {
        List<String> list = new ArrayList<>();
        if (orderItemsBean.getActivityModeParams() == null || orderItemsBean.getActivityTypes() == null || orderItemsBean.getActivityTypes().size() == 0) {
            return list;
        }

        List<ConfirmOrderResult.ActivityTypes> activityTypes = orderItemsBean.getActivityTypes();
        if (activityTypes != null) {
            for (ConfirmOrderResult.ActivityTypes bean : activityTypes) {
                list.add(bean.getDiscountNote());
            }
        }


        return list;
    }

    /**
     * Does nothing unless both the category and the product DTO are present. The fourth line is
     * hidden first and shown only for MH01, and any code other than the three listed leaves lines
     * one to three as they were. MS01 and MH01 read from the product itself and PB01 from its DTO;
     * null2Length0 turns null strings into empty ones.
     */
    private void setCategory(BaseViewHolder helper, ProductBean productBean) {
        if (productBean.getCategory() != null && productBean.getProductDTO() != null) {
            TextView tv_descript4 = helper.getView(R.id.tv_descript4);
            tv_descript4.setVisibility(View.GONE);
            String category = productBean.getCategory().getCode();
            ProductBean.ProductDTOBean productDto = productBean.getProductDTO();
            if ("MS01".equals(category)) {
                helper.setText(R.id.tv_descript1, "质量等级：" + StringUtils.null2Length0(productBean.getYarnLevelName()));
                helper.setText(R.id.tv_descript2, "品牌：" + StringUtils.null2Length0(productBean.getBrandName()));
                helper.setText(R.id.tv_descript3, "工艺：" + StringUtils.null2Length0(productBean.getTechnologyName()));
            } else if ("MH01".equals(category)) {
                tv_descript4.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_descript1, "平均长度：" + StringUtils.null2Length0(String.valueOf(productBean.getLength())));
                helper.setText(R.id.tv_descript3, "平均马值：" + StringUtils.null2Length0(productBean.getMicronaire()));
                helper.setText(R.id.tv_descript2, "比强：" + StringUtils.null2Length0(productBean.getSpecificStrength()));
                helper.setText(R.id.tv_descript4, "含杂：" + StringUtils.null2Length0(productBean.getCleannessTrash()));
            } else if ("PB01".equals(category)) {
                helper.setText(R.id.tv_descript1, "克重：" + StringUtils.null2Length0(String.valueOf(productDto.getGrammage())));
                helper.setText(R.id.tv_descript2, "支数：" + StringUtils.null2Length0(productDto.getActualCount()));
                helper.setText(R.id.tv_descript3, "规格说明：" + StringUtils.null2Length0(productDto.getSpecification()));
            }
        }
    }




    /**
     * Empties the backing list and redraws every row.
     */
    public void clear()
    {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the status without a refresh, so rows already bound keep their marker until they are
     * bound again.
     */
    public void setInquriyStatus(String iniquriyStatus) {
        this.mInquriyStatus = iniquriyStatus;
    }

    public String getInquriyStatus(){
        return mInquriyStatus;
    }

    public String getIsExpire() {
        return isExpire;
    }

    /**
     * Like the status setter, this triggers no refresh.
     */
    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }
}
