/*
 * Binds one card per inquiry: its number, creation date, status text and color, a nested list of
 * product details, and a bottom bar whose confirm and cancel buttons depend on status and expiry.
 * Button taps go out through the library's child-click listener. A tap on a nested product is
 * turned into onItemClick carrying the whole inquiry. clear and setEmptyView handle the empty
 * list.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;
import com.quatatra.etamine.utils.TimeUtils;

import java.text.SimpleDateFormat;

public class InquiryManageListAdapter extends BaseQuickAdapter<InquiryResultBean, BaseViewHolder> {

    /**
     * Status codes compared in convert. For an unexpired inquiry with any other code, colors and
     * button visibility are left unchanged.
     */
    public static final String PUBLISH_STATUS = "PUBLISH";
    public static final String PART_QUO_STATUS = "PART_QUO";
    public static final String ALL_QUO_STATUS = "ALL_QUO";

    private onListItemClickListener mOnListItemClickListener;

    public InquiryManageListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InquiryResultBean item) {
        // Appending "" turns the number into a String whatever its type.
        helper.setText(R.id.tv_order_id, item.getRfqNo() + "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tv_date, TimeUtils.formatDate(item.getCreateTime(), simpleDateFormat));
        // These four ids are reported through the adapter's child-click listener, and the code
        // below decides which of them are visible.
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_comfirm);
        helper.addOnClickListener(R.id.tv_success);
        helper.addOnClickListener(R.id.tv_receipt);
        setProductData(helper.getView(R.id.rv_product), item);//显示商品信息
        TextView textView = helper.getView(R.id.order_status);
        // With an empty status only the status name is written. Any isExpire value other than "N",
        // empty included, takes the expired or closed branch.
        if (!TextUtils.isEmpty(item.getStatus())) {
            if (!TextUtils.isEmpty(item.getIsExpire()) && item.getIsExpire().equals("N")) {
                if (item.getStatus().equals(PUBLISH_STATUS)) {
                    //已发布，不显示接受按钮
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_FF0036));//已发布
                    // A published inquiry hides both the bar and the divider.
                    helper.setGone(R.id.ll_order_status, false);
                    helper.setGone(R.id.view_has_btn, false);
                    if (item.getDetails() != null && item.getDetails().size() > 0) {
                        hideHasNoOrderBtn(helper,item);
                    }
                } else if (item.getStatus().equals(PART_QUO_STATUS)) {
                    //已报部分价格
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_FA6400));//已报部分价格
                    // A partly quoted inquiry shows the bar with confirm and without cancel,
                    // unless hideHasNoOrderBtn finds no detail left to confirm.
                    helper.setGone(R.id.ll_order_status, true);
                    helper.setGone(R.id.view_has_btn, true);
                    helper.setGone(R.id.tv_comfirm, true);
                    helper.setGone(R.id.tv_cancel, false);

                    if (item.getDetails() != null && item.getDetails().size() > 0) {
                        hideHasNoOrderBtn(helper,item);
                    }

                } else if (item.getStatus().equals(ALL_QUO_STATUS)) {
                    //已报全部价格
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_11A875));//已报全部价格
                    // Full quotes get the same bar as partial ones; only the status color differs.
                    helper.setGone(R.id.ll_order_status, true);
                    helper.setGone(R.id.view_has_btn, true);
                    helper.setGone(R.id.tv_comfirm, true);
                    helper.setGone(R.id.tv_cancel, false);

                    if (item.getDetails() != null && item.getDetails().size() > 0) {
                        hideHasNoOrderBtn(helper,item);
                    }
                }
            } else {

                //已过期、关闭
                textView.setTextColor(mContext.getResources().getColor(R.color.color_9ea5b9));
                // Expired or closed cards show the bar with cancel and without confirm, and
                // hideHasNoOrderBtn is not consulted.
                helper.setGone(R.id.ll_order_status, true);
                helper.setGone(R.id.view_has_btn, true);
                helper.setGone(R.id.tv_comfirm, false);
                helper.setGone(R.id.tv_cancel, true);
            }
        }

        // Written in every case, even when the status code is empty.
        textView.setText(item.getStatusName());
    }


    /**
     * Expects non-null details, which callers check first. Hides the bar and divider when no
     * detail has a tax-inclusive quote without an order id, and never makes them visible. E.g.
     * details [quoted with an order, unquoted] hide the bar, while a single quoted detail without
     * an order keeps it.
     */
    private void hideHasNoOrderBtn(BaseViewHolder helper,InquiryResultBean item) {
        boolean hasNoOrder = false;

        for (int j = 0; j < item.getDetails().size(); j++) {
            if (!TextUtils.isEmpty(item.getDetails().get(j).getPriceTax()) && item.getDetails().get(j).getOrderId() == null) {
                hasNoOrder = true;
                break;
            }
        }
        if (!hasNoOrder) {
            //将确定按钮、分隔线隐藏
            helper.setGone(R.id.ll_order_status, false);
            helper.setGone(R.id.view_has_btn, false);
        }
    }


    /**
     * The nested adapter and layout manager are made once per recycled RecyclerView and reused,
     * and replaceData swaps in this card's details. The click listener is set again on every bind.
     * It passes this card's inquiry on only when an outer listener is registered.
     */
    private void setProductData(RecyclerView rv_list, InquiryResultBean item) {

        InquiryProductListAdapter productListAdapter;
        if (rv_list.getAdapter() == null) {
            productListAdapter = new InquiryProductListAdapter(R.layout.inquiry_product_item,mContext);
            rv_list.setAdapter(productListAdapter);
        } else {
            // The cast holds as long as only this method sets an adapter on rv_product.
            productListAdapter = (InquiryProductListAdapter) rv_list.getAdapter();
        }
        if (item.getDetails() != null) {
            productListAdapter.replaceData(item.getDetails());
        } else {
            // With no details the reused list is emptied, so the products of the card previously
            // bound here do not show.
            productListAdapter.getData().clear();
            productListAdapter.notifyDataSetChanged();
        }


        if (rv_list.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_list.setLayoutManager(linearLayoutManager);
        }

        // The tapped position and view are not passed on.
        productListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(mOnListItemClickListener!=null){
                    mOnListItemClickListener.onItemClick(item);
                }
            }
        });

    }

    /**
     * Empties the backing list and redraws every card.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置空数据
     */
    public void setEmptyView(boolean isVisibilty) {
        // Uses the mContext assigned in the constructor.
        View emptyView = View.inflate(mContext, R.layout.item_empty1, null);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.tv_empty);
        View tv_stroll = emptyView.findViewById(R.id.tv_stroll);
        if (isVisibilty) {
            tv_stroll.setVisibility(View.VISIBLE);
            tv_empty.setText("还没有询单信息，去逛逛吧");
        } else {
            tv_stroll.setVisibility(View.GONE);
            tv_empty.setText("还没有询单信息");
        }
        // The listener is attached even when the button is hidden; a tap starts FindGoodsActivity
        // from mContext.
        tv_stroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FindGoodsActivity.class);
                mContext.startActivity(intent);
            }
        });

        setEmptyView(emptyView);
    }

    /**
     * Holds one listener at a time; passing null stops nested product taps from being reported.
     */
    public void setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
        this.mOnListItemClickListener=onListItemClickListener;
    }

    /**
     * Receives the inquiry whose card had a detail item tapped in its nested list.
     */
    public interface onListItemClickListener{
        void  onItemClick(InquiryResultBean item);
    }
}
