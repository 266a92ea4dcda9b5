/*
 * Binds one inquiry result detail to a list row. Each bind reads the detail's goods snapshot and
 * fills the name, quantity, price, quote badge, expected delivery date, totals, first image and
 * category-specific description lines. Nothing is shown when the snapshot is null. Rows are
 * recycled, so every bind first resets the reduce-price row and then toggles the quoted and
 * unquoted views in both branches, which keeps stale state from leaking between rows. A category
 * code selects which three or four description lines setCategory writes.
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
import com.quatatra.frame.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over inquiry detail beans. It needs a Context for string resources and Glide, which
 * the constructor supplies.
 */
public class InquiryProductListAdapter extends BaseQuickAdapter<InquiryResultBean.DetailsBean, BaseViewHolder> {


    /**
     * Assigns the given context to the base adapter's mContext field, so it is set before any row
     * binds.
     */
    public InquiryProductListAdapter(int layoutResId,Context mContext) {
        super(layoutResId);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, InquiryResultBean.DetailsBean item) {
        // Every field shown comes from this snapshot or from the detail itself.
        ProductBean productBean = item.getGoodsSnapshot();
        // Hidden first on each bind, so a recycled row does not keep a discount row from an
        // earlier item. Only a non-empty discountTotal shows it again below.
        helper.setGone(R.id.ll_reduce_price,false);

        if (productBean!=null ) {
            helper.setText(R.id.product_name, StringUtils.null2Length0(productBean.getName()));
            // The quoted quantity wins over the requested quantity. If both are empty, tv_count
            // keeps whatever text the recycled view already had.
            if (!TextUtils.isEmpty(item.getQuoNum())){
                helper.setText(R.id.tv_count,item.getQuoNum()+item.getUnitCode());
            }else if (!TextUtils.isEmpty(item.getRfqNum())){
                helper.setText(R.id.tv_count,item.getRfqNum()+item.getUnitCode());
            }
            if (productBean != null && productBean.getCommofityDetailList() != null
                    && productBean.getCommofityDetailList().size() > 0) {
                TextView tvPrice=helper.getView(R.id.tv_price);
                // Only the first commodity detail decides the price type. Type 1 shows the
                // negotiated-price text and no amounts. Any other type strikes through the price
                // view, keeping its other paint flags, before the original price is set.
                if (productBean.getCommofityDetailList().get(0).getPriceType() == 1) {
                    //面谈价
                    tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPrice.setText(mContext.getResources().getString(R.string.face_to_talk));
                } else {
                    //需要处理金额
                    tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // If the original price is empty, the price view keeps its old text while
                    // still carrying the strike-through.
                    if (!TextUtils.isEmpty(item.getOriginalPrice())){
                        helper.setText(R.id.tv_price, OrderUtils.getMoneyStr(item.getOriginalPrice()));
                    }
                    if (!TextUtils.isEmpty(item.getDiscountTotal())){
                        helper.setGone(R.id.ll_reduce_price,true);
                        helper.setText(R.id.tv_reduce_price,OrderUtils.getMoneyStr(item.getDiscountTotal()));
                    }
                }
            }
            // A non-empty tax price shows the quote badge and the price block. An empty one shows
            // the unquoted text and the no-price placeholder instead. Both branches set all four
            // views, so the row state is always complete.
            if (!TextUtils.isEmpty(item.getPriceTax())){
                helper.setText(R.id.tv_inquiry_price, OrderUtils.getMoneyStr("报 ¥"+item.getPriceTax(),1,3));
                // A detail that already has an order id gets the gray badge, and one without gets
                // the red badge.
                if (item.getOrderId()!=null){
                    helper.setBackgroundRes(R.id.tv_inquiry_price,R.drawable.inquiry_manage_price_gray_bg);
                }else {
                    helper.setBackgroundRes(R.id.tv_inquiry_price,R.drawable.inquiry_manage_price_red_bg);
                }
                helper.setGone(R.id.ll_price,true);
                helper.setGone(R.id.view_no_price,false);
            }else {
                helper.setText(R.id.tv_inquiry_price,"未报价");
                helper.setBackgroundRes(R.id.tv_inquiry_price,R.drawable.inquiry_manage_price_gray_bg);
                helper.setGone(R.id.ll_price,false);
                helper.setGone(R.id.view_no_price,true);
            }

            // Formats the expected time with the pattern passed here, prefixed with its label.
            helper.setText(R.id.tv_expire_date,"期望交期："+ TimeUtils.formatTimetoDate(item.getExpectTime(),"yyyy年MM月dd日"));
            if (!TextUtils.isEmpty(item.getPriceTotal())){
                helper.setText(R.id.tv_total_price, OrderUtils.getMoneyStr(item.getPriceTotal()));
            }
            if (!TextUtils.isEmpty(item.getOrignalTotal())){
                helper.setText(R.id.tv_origin_price,OrderUtils.getMoneyStr(item.getOrignalTotal()));
            }
            ImageView iv = helper.getView(R.id.iv_product_img);
            // Starts empty, so Glide is still called and clears any image left from a recycled row
            // when the product has no image.
            String url = "";
            if (productBean.getImg() != null && !TextUtils.isEmpty(productBean.getImg())) {
                // The img field may hold several comma-separated URLs. Only the first is loaded,
                // so "a,b" loads "a".
                String[] urls = productBean.getImg().split(",");
                if (urls != null && urls.length > 0) {
                    url = urls[0];

                }
            }
            Glide.with(mContext).load(url).into(iv);
            // Must run after the snapshot null check, because setCategory reads the snapshot's
            // category and product DTO.
            setCategory(helper,productBean);
            FlowLayout activityFl=helper.getView(R.id.reduce_activity);

        }

    }
    /**
     * Collects the discount note of each activity type on an order item, in list order. It returns
     * an empty list when the activity mode params are null or the activity type list is null or
     * empty, so callers can always iterate the result.
     */
    private List<String> getDiscountInfos(ConfirmOrderResult.OrderItemsBean bean){
        List<String> discountInfos = new ArrayList<>();
        if (bean.getActivityModeParams()==null) return discountInfos;
        if (bean.getActivityTypes()==null) return discountInfos;
        int size=bean.getActivityTypes().size();
        if (size == 0)  return discountInfos;
        List<ConfirmOrderResult.ActivityTypes> activityTypes=bean.getActivityTypes();
        if (activityTypes!=null){
            for (ConfirmOrderResult.ActivityTypes item:activityTypes){
                discountInfos.add(item.getDiscountNote());

            }
        }
        return discountInfos;
    }

    /**
     * 设置各个品类的描述
     * @param helper
     * @param productBean
     */
    private void setCategory(BaseViewHolder helper,ProductBean productBean){
        // Needs both the category and the product DTO. Without them it returns before touching any
        // description view.
        if ( productBean.getCategory()==null || productBean.getProductDTO()==null)   return;
        TextView descript4 = helper.getView(R.id.tv_descript4);
        // Hidden first, so only the MH01 branch, the one category with a fourth line, makes it
        // visible again.
        descript4.setVisibility(View.GONE);
        String catCode=productBean.getCategory().getCode();
        ProductBean.ProductDTOBean productDTOBean=productBean.getProductDTO();

        // Each known category code writes its own labels into the same three description views.
        // Any other code leaves those views with their previous text.
        if ("MS01".equals(catCode)){
            helper.setText(R.id.tv_descript1,"质量等级："+StringUtils.null2Length0(productBean.getYarnLevelName()));
            helper.setText(R.id.tv_descript2,"品牌："+StringUtils.null2Length0(productBean.getBrandName()));
            helper.setText(R.id.tv_descript3,"工艺："+StringUtils.null2Length0(productBean.getTechnologyName()));
        }else if ("MH01".equals(catCode)){
            descript4.setVisibility(View.VISIBLE);
            // The MH01 branch writes descript3 before descript2, but each line goes to a fixed
            // view id, so the order of the calls does not change what is shown.
            helper.setText(R.id.tv_descript1,"平均长度："+StringUtils.null2Length0(String.valueOf(productBean.getLength())));
            helper.setText(R.id.tv_descript3,"平均马值："+StringUtils.null2Length0(productBean.getMicronaire()));
            helper.setText(R.id.tv_descript2,"比强："+StringUtils.null2Length0(productBean.getSpecificStrength()));
            helper.setText(R.id.tv_descript4,"含杂："+StringUtils.null2Length0(productBean.getCleannessTrash()));
        }else if ("PB01".equals(catCode)){
            helper.setText(R.id.tv_descript1,"克重："+StringUtils.null2Length0(String.valueOf(productDTOBean.getGrammage())));
            helper.setText(R.id.tv_descript2,"支数："+StringUtils.null2Length0(productDTOBean.getActualCount()));
            helper.setText(R.id.tv_descript3,"规格说明："+StringUtils.null2Length0(productDTOBean.getSpecification()));
        }
    }

    /**
     * Empties the backing list in place and redraws, leaving the adapter attached with no rows.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

}
