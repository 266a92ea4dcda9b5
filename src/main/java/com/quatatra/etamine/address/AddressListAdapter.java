/*
 * Binds each UserAddressBean to an address-list row showing name, phone and full address, and
 * marks the default address with a badge and a selected icon. Taps on the select icon and on the
 * delete text go to the optional IItemListener set by setOnItemListener. Taps on the edit view go
 * through the base adapter's child-click listener instead. setEmptyView reuses that same
 * child-click listener, with position -1, for its empty-state prompt. With no IItemListener set,
 * the select and delete taps do nothing.
 */
package com.quatatra.etamine.address;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.frame.util.ViewUtils;

public class AddressListAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {

    private IItemListener listener;

    public AddressListAdapter(Context mContext,
                              int layoutResId) {
        super(layoutResId);
        // The base adapter's mContext is filled in by hand because only the layout id goes to
        // super, and setEmptyView needs this context to inflate its view.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserAddressBean data) {
        baseViewHolder.setText(R.id.name,
                               data.getRealName());
        baseViewHolder.setText(R.id.phone,
                               data.getTelPhone());
        baseViewHolder.setText(R.id.address,
                               data.getFullAddress());
        // Only a flag of exactly 1 counts as the default; 0 or any other value shows the
        // unselected icon and hides the badge.
        if (data.getDefaultFlag() == 1) {

            baseViewHolder.setVisible(R.id.tv_default_address,
                                      true);
            baseViewHolder.setImageResource(R.id.iv_select,
                                            R.drawable.icon_address_select);
        } else {
            baseViewHolder.setVisible(R.id.tv_default_address,
                                      false);
            baseViewHolder.setImageResource(R.id.iv_select,
                                            R.drawable.icon_address_unselect);
        }
        // The adapter changes neither the flag nor the icon on tap, so the caller must update the
        // bean and refresh the row to show the new state.
        baseViewHolder.getView(R.id.iv_select).setOnClickListener(view -> {
            if (listener != null) {
                // The listener receives the opposite of the current flag: tapping the default row
                // (flag 1) sends false, and tapping any other row sends true.
                boolean isSelect = data.getDefaultFlag() == 1;
                // The position is read at click time rather than bind time, so it follows moves
                // made since binding; RecyclerView reports -1 if the row is being removed.
                listener.onDefaultAddressSelect(baseViewHolder.getAdapterPosition(),
                                                !isSelect,
                                                data);
            }
        });
        // Enlarges the hit area of the small delete text by 40 on every side, in whatever unit
        // ViewUtils uses, so it is easier to tap than its drawn bounds.
        ViewUtils.expandTouchArea(baseViewHolder.getView(R.id.tv_address_delete),
                                  40,
                                  40,
                                  40,
                                  40);
        baseViewHolder.getView(R.id.tv_address_delete).setOnClickListener(view -> {
            if (listener != null) {
                listener.onDelete(baseViewHolder.getAdapterPosition(),
                                  data.getUserDeliveryAddressId());
            }
        });
        // Edit taps reach the adapter's OnItemChildClickListener together with the row position;
        // they do not go to IItemListener.
        baseViewHolder.addOnClickListener(R.id.edit);
    }

    /**
     * Builds a text-only placeholder that the base adapter shows whenever the data list is empty.
     */
    public void setEmptyView() {
        View emptyView = View.inflate(this.mContext,
                                      R.layout.item_empty_just_text,
                                      null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText("暂无可选地址，请新增地址~");
        tv_empty.setOnClickListener(view -> {
            if (getOnItemChildClickListener() != null) {
                // Position -1 is how the child-click handler can tell a tap on the empty prompt
                // from a tap on a real row's edit view.
                getOnItemChildClickListener().onItemChildClick(this,
                                                               view,
                                                               -1);
            }
        });

        this.setEmptyView(emptyView);

    }

    public void setOnItemListener(IItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions that need the caller to act, such as a network call and a list
     * refresh, since the adapter changes no data itself.
     */
    public interface IItemListener {
        void onDelete(int position,
                      String addressId);

        void onDefaultAddressSelect(int position,
                                    boolean isSelect,
                                    UserAddressBean data);
    }
}
