/*
 * Lists the products of an inquiry for confirmation, each with an editable intended quantity and
 * an expiry date. Shared product fields are filled by OrderUtils.setProductData, after which the
 * compare, cart, praise and like controls are hidden. Typed quantities are written straight back
 * into each bean through one TextWatcher per EditText. That watcher is kept in the view's tag so
 * it can be swapped when the row is rebound. Date taps go to the host through the child-click
 * callback; product taps open the goods detail screen.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;

/**
 * 发起询盘-确认询盘列表
 */
public class ConfirmInquiryAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Set through setProductBean, which also refreshes the row at position 0.
     */
    private ProductBean mProductBean;
    private Context context;

    public ConfirmInquiryAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean productBean) {
        OrderUtils.setProductData(helper, productBean, mContext, false, false);
        helper.setText(R.id.tv_buyNumPrice, StringUtils.null2Length0(productBean.getProcessUnitName()));
        helper.setGone(R.id.iv_compare, false);
        helper.setGone(R.id.iv_shopping_car, false);
        helper.setGone(R.id.iv_praise, false);
        helper.setGone(R.id.iv_goods_like, false);
        helper.setGone(R.id.tv_praise_num, false);
        helper.setGone(R.id.tv_goods_like_num, false);

        // Tapping the product area opens the goods detail screen for this bean's id.
        helper.getView(R.id.view_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketDetailActivity.startGoodsDetail(mContext,productBean.getId());
            }
        });
        // The date field opens nothing itself; the host handles the tap through the child-click
        // listener.
        helper.addOnClickListener(R.id.tv_expect_date);
        if (!TextUtils.isEmpty(productBean.getExpireDate())){
            // Keeps the first ten characters, e.g. "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd", so
            // a non-empty date must have at least ten characters. An empty date leaves the field's
            // text as it was.
            helper.setText(R.id.tv_expect_date,productBean.getExpireDate().substring(0,10));
        }
        EditText et =  helper.getView(R.id.et_buyNum);
        // The watcher left by the previous bind must be removed first. Otherwise the setText
        // below, or later typing, would also write into the bean of the item this recycled row
        // showed before.
        if (et.getTag(R.id.et_buyNum) instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) et.getTag(R.id.et_buyNum));
        }
        //添加EditText监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is not written back, so clearing the field keeps the bean's previous
                // quantity.
                if (!TextUtils.isEmpty(et.getText().toString())){
                    //当前EditText值
                    String buyNumber = et.getText().toString();
                    //处理改变逻辑-意向数量
                    productBean.setBuyNumber(buyNumber);
                }
            }
        };
        et.addTextChangedListener(watcher);
        // Storing the watcher under the field's own id lets the next bind find and remove it.
        et.setTag(R.id.et_buyNum, watcher);
        //设置ET的值如果之前输入过,则需要显示出来,否则默认内容为空
        et.setText(productBean.getBuyNumber());
    }

    /**
     * Stores the bean and redraws only the first row.
     */
    public void setProductBean(ProductBean productBean) {
        mProductBean = productBean;
        notifyItemChanged(0);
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
        // Inflates item_empty with the given icon and text and registers it as the base adapter's
        // empty view.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(resId);
        setEmptyView(emptyView);
    }
}
