/*
 * Binds each supplier group of a confirm-inquiry list. Each group shows the supplier name, an
 * editable buyer remark that is written back into the item, and a nested vertical list of that
 * group's products. The nested ConfirmInquiryAdapter and its layout manager are created once per
 * row view and reused on later binds, with only the data and click listeners replaced. Clicks
 * inside a product row go to the single onListItemClickListener with the group item and its
 * position, plus the product position for child-view clicks. With no data, setEmptyView shows a
 * prompt whose button opens FindGoodsActivity.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ConfirmInquiryListResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.FindGoodsActivity;

import java.util.List;

public class ConfirmInquiryListAdapter extends BaseQuickAdapter<ConfirmInquiryListResultBean, BaseViewHolder> {
    public static final String ALL_QUO_STATUS = "ALL_QUO";//全部报价
    public static final String PART_QUO_STATUS = "PART_QUO";//部分报价
    public static final String PUBLISH_STATUS = "PUBLISH";//待报价

    /**
     * The context is stored in the base class's mContext field, which setProductData and
     * setEmptyView use for the nested adapter, layout managers, inflation and starting activities.
     */
    public ConfirmInquiryListAdapter(int layoutResId,Context context) {
        super(layoutResId);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final ConfirmInquiryListResultBean item) {
        // The adapter position is read at bind time and captured by the nested click listeners, so
        // each rebind refreshes the group position they report.
        setProductData((RecyclerView) helper.getView(R.id.rv_product), item,helper.getAdapterPosition());
        helper.setText(R.id.tv_company,item.getSupplierName());
        final EditText buyerMessageEt = helper.getView(R.id.et_buyerMessage);
        // Row views are recycled, so the watcher attached for an earlier item is kept in the
        // view's tag and removed first. Without this, setText below and later typing would also
        // write into that earlier item's remark.
        if (buyerMessageEt.getTag() instanceof TextWatcher) {
            buyerMessageEt.removeTextChangedListener((TextWatcher) buyerMessageEt.getTag());
        }
        // The stored remark is filled in before the new watcher is attached, so this setText does
        // not fire it.
        buyerMessageEt.setText(item.getRemark());

        TextWatcher remarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(buyerMessageEt.getText().toString())){
                            item.setRemark(buyerMessageEt.getText().toString());
                        }
                    }
                };
        buyerMessageEt.addTextChangedListener(remarkWatcher);
        // Keeping the watcher in the tag lets the next bind of this recycled view find and detach
        // it.
        buyerMessageEt.setTag(remarkWatcher);
    }

    /**
     * Single receiver for all nested product clicks; while it is null, those clicks are ignored.
     */
    private onListItemClickListener mOnListItemClickListener;


    private void setProductData(RecyclerView recyclerView , final ConfirmInquiryListResultBean confirmInquiryListResultBean , final int parentPosition){
        List<ProductBean> products = confirmInquiryListResultBean.getGoods();
        ConfirmInquiryAdapter productAdapter;
        // A recycled row view already carries its product adapter, so one is created only the
        // first time and reused afterwards.
        if (recyclerView.getAdapter() == null){
            productAdapter = new ConfirmInquiryAdapter(mContext,R.layout.item_confirm_inquiry);
            recyclerView.setAdapter(productAdapter);
        }else {
            productAdapter = (ConfirmInquiryAdapter) recyclerView.getAdapter();
        }
        productAdapter.replaceData(products);
        if (recyclerView.getLayoutManager() == null){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        }
        // Listeners are replaced on every bind because they capture this group's item and
        // position; reusing older ones would report another group.
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnListItemClickListener != null){
                    mOnListItemClickListener.onItemChildClick(confirmInquiryListResultBean,parentPosition,position);
                }
            }
        });
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnListItemClickListener != null){
                    mOnListItemClickListener.onItemClick(confirmInquiryListResultBean,parentPosition);
                }
            }
        });
    }

    /**
     * Clears the backing list directly and refreshes the whole list, so the empty view, if one is
     * set, can show.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView() {
        View emptyView = View.inflate(mContext, R.layout.item_empty1, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        View strollView = emptyView.findViewById(R.id.tv_stroll);
        strollView.setVisibility(View.VISIBLE);
        textView.setText("还没有询单信息，去逛逛吧");
        strollView.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Receives clicks from the nested product lists; onItemChildClick also gets the product's
     * position within its group, while onItemClick gets only the group's position.
     */
    public interface onListItemClickListener{
        void onItemChildClick(ConfirmInquiryListResultBean item, int parentPosition , int childPosition);
        void onItemClick(ConfirmInquiryListResultBean item, int position);
    }
}
