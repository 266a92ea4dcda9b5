/*
 * Binds each cart item inside a company group: name, unit, price or negotiable label, model
 * parameters, a select icon and an editable quantity. This adapter only registers taps on the
 * select icon; the parent's child-click listener handles them. Editing the quantity writes the new
 * number and subtotal into the bean, rebinds the row and posts a price event and a number event.
 * The delete-mode flag is fixed when the adapter is created.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartNumberEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartPriceEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.EventBusUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartProductListAdapter extends BaseQuickAdapter<ShoppingCartBean.ItemsBean, BaseViewHolder> {
    /**
     * The parent passes its current flag at construction; there is no setter.
     */
    private boolean mDeleteStatus;

    public ShoppingCartProductListAdapter(int layoutResId, Context mContext, boolean DeleteStatus) {
        super(layoutResId);
        this.mContext = mContext;
        this.mDeleteStatus = DeleteStatus;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCartBean.ItemsBean item) {
        if (item != null) {
            // null2Length0 turns a null name into an empty string before it is displayed.
            helper.setText(R.id.item1_title, StringUtils.null2Length0(item.getGoodsName()));
            helper.setText(R.id.tv_unit, StringUtils.null2Length0(item.getUnit()));
            final ImageView selector = helper.getView(R.id.iv_select);
            // This routes icon taps to the OnItemChildClickListener that the parent installs, so
            // selection logic lives there.
            helper.addOnClickListener(R.id.iv_select);
            selector.setSelected(item.isSelected());
            // Invalid items show the invalid icon, except in delete mode, where they can be
            // selected like the rest.
            if (item.isInvalid()) {//处理无效的商品
                if(mDeleteStatus){
                    selector.setImageResource(R.drawable.inquiry_product_selector);
                }else {
                    selector.setImageResource(R.drawable.inquiry_product_invalid);
                }
            } else {
                selector.setImageResource(R.drawable.inquiry_product_selector);
            }
            final EditText numberEt = (EditText) helper.getView(R.id.et_count);
            // The watcher from a previous bind is kept in the tag. It is removed before any
            // setText, so a recycled EditText does not write this programmatic change into the
            // item it showed before.
            if (numberEt.getTag() instanceof TextWatcher) {
                numberEt.removeTextChangedListener((TextWatcher) numberEt.getTag());
            }
            // Text is replaced only when it differs, and the cursor is then moved to the end.
            if (!numberEt.getText().toString().equals(item.getNumber())) {
                numberEt.setText(item.getNumber());
                numberEt.setSelection(numberEt.getText().toString().length());
            }
            numberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    //当有焦点的时候不处理,当失去焦点的时候做最终的处理
                    if (!hasFocus) {
                        // Restoring "1" after an empty field loses focus fires the watcher, which
                        // stores number 1 in the bean.
                        if (TextUtils.isEmpty(numberEt.getText().toString())) {
                            numberEt.setText("1");
                        }
                    }
                }
            });
            //为编辑大数量设置监听
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String num = numberEt.getText().toString();
                    // An empty field leaves the bean unchanged until focus loss restores "1".
                    if (TextUtils.isEmpty(num)) {
                        return;
                    }
                    // Example: goodsPrice "12.5" and typed "3" give number "3" and a subtotal of
                    // 37.5. The subtotal is computed in double, then wrapped in BigDecimal.
                    int number = Integer.valueOf(num);
                    item.setNumber(number+"");
                    item.setSubTotalMoney(BigDecimal.valueOf(Double.parseDouble(item.getGoodsPrice())*number));
                    // On rebind the watcher is removed and the text already matches, so setText is
                    // skipped and the cursor stays put.
                    notifyItemChanged(helper.getAdapterPosition());
                    EventBusUtil.post(new RefreshShoppingCartPriceEvent());
                    // The number event carries the goods id, cart id and new count.
                    EventBusUtil.post(new RefreshShoppingCartNumberEvent(item.getGoodsId(), item.getShopCartId(), number));
                }
            };
            numberEt.addTextChangedListener(textWatcher);
            // Stored so the next bind can detach it.
            numberEt.setTag(textWatcher);
            // A priceType of 1 shows the negotiable-price string instead of an amount. A null
            // priceType clears tv_price.
            if (item != null && item.getPriceType() != null) {
                if (item.getPriceType() == 1) {//面议
                    helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.face_to_talk));
                } else {
                    // Any other priceType shows the subtotal, passed through Utils.setScale and
                    // formatted by OrderUtils.getMoneyStr.
                    helper.setText(R.id.tv_price,
                            OrderUtils.getMoneyStr(String.valueOf(Utils.setScale(item.getSubTotalMoney()))));
                }
            } else {
                helper.setText(R.id.tv_price, "");
            }
            OrderUtils.setProductData(helper, item.getGoodsModeParams(), mContext, true,false);
            // These views from the shared product layout are hidden in cart rows.
            helper.setGone(R.id.iv_compare, false);
            helper.setGone(R.id.iv_shopping_car, false);
            helper.setGone(R.id.iv_praise, false);
            helper.setGone(R.id.iv_goods_like, false);
            helper.setGone(R.id.tv_praise_num, false);
            helper.setGone(R.id.tv_goods_like_num, false);
            // Tapping the product area opens its detail page by goods id.
            helper.getView(R.id.view_product).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MarketDetailActivity.startGoodsDetail(mContext, item.getGoodsId());
                }
            });
        }
    }

    private List<String> getDiscountInfos(ConfirmOrderResult.OrderItemsBean itemsBean) {
        List<String> discountInfos = new ArrayList<>();
        List<ConfirmOrderResult.ActivityTypes> activityTypes;
        if (itemsBean.getActivityModeParams() != null) {
            if (itemsBean.getActivityTypes() == null || itemsBean.getActivityTypes().size() == 0) {
                return discountInfos;
            }
            activityTypes = itemsBean.getActivityTypes();
        } else {
            return discountInfos;
        }
        if (activityTypes != null) {
            for (ConfirmOrderResult.ActivityTypes types : activityTypes) {
                discountInfos.add(types.getDiscountNote());
            }
        }
        return discountInfos;
    }

    /**
     * Empties the backing data and redraws every row.
     */
    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }
}
