/*
 * Renders a shopping cart grouped by company: each row has a company name, a group select icon and
 * a nested item list bound by ShoppingCartProductListAdapter. Selection lives in the beans.
 * Toggling the group icon gives every item the group's new state. Toggling one item marks the
 * group selected if any of its items is selected. After each change the row is rebound with
 * notifyItemChanged and a RefreshShoppingCartPriceEvent is posted so the total can be recomputed.
 * deleteStatus switches to a mode where invalid items can be selected, and setDeleteStatus rebinds
 * all rows so the nested adapters pick up the new mode.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartPriceEvent;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.frame.util.EventBusUtil;

import java.util.List;

public class ShoppingCartListAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {
    public static final String PART_QUO_STATUS = "PART_QUO";
    public static final String ALL_QUO_STATUS = "ALL_QUO";
    public static final String PUBLISH_STATUS = "PUBLISH";
    private onListItemClickListener mOnListItemClickListener;
    /**
     * When true, invalid items can be toggled and groups without a valid item show the normal
     * selector icon. Each nested adapter receives the value when it is created.
     */
    private boolean deleteStatus;

    public interface onListItemClickListener{
        void onItemClick(InquiryResultBean.DetailsBean detailsBean);
    }
    public ShoppingCartListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCartBean item) {
        final RecyclerView productRV = helper.getView(R.id.rv_product);
        // A new nested adapter is built on every bind. The current adapter position is captured so
        // item clicks can rebind this group row.
        setProductData(productRV, item, helper.getAdapterPosition());
        // True once any item is not invalid; a null or empty item list leaves it false. It only
        // chooses the icon below.
        boolean itemValid = false;
        if (item.getItems() != null && item.getItems().size() > 0) {
            for (int i = 0; i < item.getItems().size(); i++) {
                if (!item.getItems().get(i).isInvalid()){
                    itemValid = true;
                    break;
                }
            }
        }
        // The group icon toggles the whole group.
        final ImageView selector = helper.getView(R.id.iv_select);
        //点击了头部的checkbox
        selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemValid is reassigned above, so the anonymous class cannot capture it; the
                // validity scan is repeated here on the group's current items.
                if (item.getItems() != null) {
                    boolean valid = false;
                    if (item.getItems()!=null && item.getItems().size()>0){
                        for (int i = 0; i < item.getItems().size(); i++) {
                            if (!item.getItems().get(i).isInvalid()) {
                                valid = true;
                                break;
                            }
                        }
                    }
                    // This check does not depend on deleteStatus. A group with no valid item
                    // ignores the tap.
                    if (valid) {
                        // The new state is copied to every item, invalid ones included. Example:
                        // tapping a selected group of 3 deselects all 3.
                        boolean select = !item.isSelected();
                        item.setSelected(select);
                        for (int i = 0; i < item.getItems().size(); i++) {
                            item.getItems().get(i).setSelected(select);
                        }
                        // Rebinding the row recreates its nested adapter, so the item icons show
                        // the new states.
                        notifyItemChanged(helper.getAdapterPosition());
                        EventBusUtil.post(new RefreshShoppingCartPriceEvent());
                    }
                }
            }
        });
        // A group with a valid item always gets the selector icon. A group with none gets the
        // selector icon in delete mode and the invalid icon otherwise.
        if (itemValid) {
            selector.setImageResource(R.drawable.inquiry_product_selector);
        } else {
            if (deleteStatus) {
                selector.setImageResource(R.drawable.inquiry_product_selector);
            } else {
                selector.setImageResource(R.drawable.inquiry_product_invalid);
            }
        }
        // Reapplied on every bind because row views are recycled between groups.
        selector.setSelected(item.isSelected());
        helper.setText(R.id.tv_company, item.getCompanyInfoName());

    }

    /**
     * 设置商品列表内的
     *
     * @param productRV
     */
    private void setProductData(final RecyclerView productRV, final ShoppingCartBean inquiryBean, final int parentPosition) {
        final List<ShoppingCartBean.ItemsBean> item = inquiryBean.getItems();
        // The nested adapter takes deleteStatus at creation, which is why rebinding is enough to
        // switch modes.
        final ShoppingCartProductListAdapter shoppingCartProductListAdapter = new ShoppingCartProductListAdapter(R.layout.shopping_cart_product_item, mContext, deleteStatus);
        productRV.setAdapter(shoppingCartProductListAdapter);
        // The nested adapter holds the same ItemsBean objects as this group's list. A toggle made
        // through adapter.getData() is therefore seen when item is scanned below.
        shoppingCartProductListAdapter.replaceData(item);
        // Recycled rows keep their layout manager, so one is only added the first time.
        if (productRV.getLayoutManager() == null) {
            productRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }
        shoppingCartProductListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                        // Outside delete mode, tapping an invalid item returns early with no
                        // refresh and no event.
                        ShoppingCartBean.ItemsBean detailsBean = (ShoppingCartBean.ItemsBean) adapter.getData().get(position);
                        if (detailsBean.isInvalid()) {//处理无效的商品
                            if (deleteStatus){
                                detailsBean.setSelected(!detailsBean.isSelected());
                            } else {
                                return;
                            }
                        }else {
                            detailsBean.setSelected(!detailsBean.isSelected());
                        }
                        //若子不选中,父也不选中
                        for (int i = 0; i < item.size(); i++) {
                            // The scan stops at the first selected item. Example: for items
                            // [unselected, selected] it stops at index 1 and marks the group
                            // selected; the group is cleared only when no item is selected.
                            if (item.get(i).isSelected()){
                                inquiryBean.setSelected(true);
                                // parentPosition was captured when the group was bound.
                                notifyItemChanged(parentPosition);
                                EventBusUtil.post(new RefreshShoppingCartPriceEvent());
                                return;
                            }
                        }
                        inquiryBean.setSelected(false);
                        notifyItemChanged(parentPosition);
                        //刷新结算金额
                        EventBusUtil.post(new RefreshShoppingCartPriceEvent());
                        break;
                }
            }
        });
        shoppingCartProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object data = adapter.getData().get(position);
                if (mOnListItemClickListener != null && data instanceof InquiryResultBean.DetailsBean){
                    mOnListItemClickListener.onItemClick((InquiryResultBean.DetailsBean) data);
                }
            }
        });
    }


    /**
     * Empties the backing data and redraws every row.
     */
    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds an empty view whose browse button starts FindGoodsActivity from mContext, then hands
     * it to the base class.
     */
    public void setEmptyView(){
        View emptyView = View.inflate(mContext, R.layout.item_empty1, null);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        View tv_stroll = emptyView.findViewById(R.id.tv_stroll);
        tv_stroll.setVisibility(View.VISIBLE);

        tv_empty.setText("还没有商品信息，去逛逛吧");
        tv_stroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FindGoodsActivity.class);
                mContext.startActivity(intent);
            }
        });
        setEmptyView(emptyView);
    }

    public void setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
        mOnListItemClickListener = onListItemClickListener;
    }

    public boolean isDeleteStatus() {
        return deleteStatus;
    }

    /**
     * Rebinding every row rebuilds each nested adapter with the new flag.
     */
    public void setDeleteStatus(boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
        notifyDataSetChanged();
    }
}
