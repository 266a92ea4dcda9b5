/*
 * Shows the cart as groups of item beans and lets the user select items, see the price of the
 * selection, send it to an inquiry screen or delete it. Selection state is stored on the beans,
 * and the adapter holds both the data and the delete-mode flag; updatePrice() rereads them after
 * each change to refresh the total and the select-all icon. Server work goes through the injected
 * presenter, whose results arrive in the response and fail callbacks. Deletions and list events
 * reload the whole list, which also recounts the badge.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerShoppingCartComponent;
import com.quatatra.etamine.di.module.ShoppingCartModule;
import com.quatatra.etamine.mvp.contract.ShoppingCartContract;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartCountEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartNumberEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCartPriceEvent;
import com.quatatra.etamine.mvp.model.bean.CartToInquiryBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartCommitBean;
import com.quatatra.etamine.mvp.model.bean.DeleteShoppingCartResultBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveBean;
import com.quatatra.etamine.mvp.model.bean.ShoppingCarSaveResult;
import com.quatatra.etamine.mvp.model.bean.ShoppingCartBean;
import com.quatatra.etamine.mvp.presenter.ShoppingCartPresenter;
import com.quatatra.etamine.mvp.ui.adapter.ShoppingCartListAdapter;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: goods grouped by supplier. Selected goods go to an inquiry (ConfirmInquiryActivity);
 * in edit mode the selected goods are deleted instead, and with all selected the cart is cleared.
 */
public class ShoppingCartActivity extends CustomBaseActivity<ShoppingCartPresenter> implements ShoppingCartContract.View {

    private RecyclerView mRecyclerView;
    private TextView mEditTv;
    private ImageView mSelectAllIv;
    private TextView mTotalPriceTv;
    private TextView mSettleTv;
    /**
     * Owns the group list and the delete-mode flag that selectAll, updatePrice and the settle
     * button all read.
     */
    private ShoppingCartListAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects it; mPresenter
        // is read in initData, so injection must already have happened by then.
        DaggerShoppingCartComponent.builder()
                .appComponent(appComponent)
                .shoppingCartModule(new ShoppingCartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        mRecyclerView = findViewById(R.id.recyclerView);
        mEditTv = findViewById(R.id.tv_edit);
        mSelectAllIv = findViewById(R.id.iv_select_all);
        mTotalPriceTv = findViewById(R.id.tv_total_price);
        mSettleTv = findViewById(R.id.tv_settle);

        mAdapter = new ShoppingCartListAdapter(R.layout.item_shopping_cart, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Toggling edit mode changes which items count toward all selected, since invalid ones
        // count only in delete mode, so updatePrice runs to refresh the icon as well as the total.
        mEditTv.setOnClickListener(v -> {
            boolean deleteStatus = !mAdapter.isDeleteStatus();
            mAdapter.setDeleteStatus(deleteStatus);
            mEditTv.setText(deleteStatus ? "完成" : "编辑");
            mSettleTv.setText(deleteStatus ? "删除" : "去询价");
            mTotalPriceTv.setVisibility(deleteStatus ? View.INVISIBLE : View.VISIBLE);
            updatePrice();
        });
        // Passes the opposite of the icon's current state, so a tap on a set icon clears every
        // item.
        mSelectAllIv.setOnClickListener(v -> selectAll(!mSelectAllIv.isSelected()));
        mSettleTv.setOnClickListener(v -> {
            if (mAdapter.isDeleteStatus()) {
                deleteSelected();
            } else {
                toInquiry();
            }
        });
        mPresenter.getShoppingCartList();
    }

    /**
     * Outside edit mode invalid goods cannot be selected.
     */
    private void selectAll(boolean selected) {
        // Example outside edit mode: with a valid item A and an invalid item B in one group,
        // selectAll(true) leaves A selected, B unselected and the group selected, because a group
        // is marked whenever any of its items ends up selected.
        for (ShoppingCartBean group : mAdapter.getData()) {
            boolean groupSelected = false;
            if (group.getItems() != null) {
                for (ShoppingCartBean.ItemsBean item : group.getItems()) {
                    item.setSelected(selected && (mAdapter.isDeleteStatus() || !item.isInvalid()));
                    groupSelected |= item.isSelected();
                }
            }
            group.setSelected(groupSelected);
        }
        mAdapter.notifyDataSetChanged();
        updatePrice();
    }

    /**
     * Includes invalid items; toInquiry filters them out, but deleteSelected does not.
     */
    private List<ShoppingCartBean.ItemsBean> getSelectedItems() {
        List<ShoppingCartBean.ItemsBean> selected = new ArrayList<>();
        for (ShoppingCartBean group : mAdapter.getData()) {
            if (group.getItems() == null) {
                continue;
            }
            for (ShoppingCartBean.ItemsBean item : group.getItems()) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    /**
     * Walks every item once. The total adds getSubTotalMoney for selected valid items only, and
     * allSelected starts true only for a non-empty list, turning false at any unselected item that
     * counts. Example outside edit mode: A selected and valid at 12.5 with B invalid and
     * unselected gives ¥12.50 and a set icon; in delete mode the same state leaves the icon clear
     * because B now counts.
     */
    private void updatePrice() {
        double total = 0;
        boolean allSelected = mAdapter.getData().size() > 0;
        for (ShoppingCartBean group : mAdapter.getData()) {
            if (group.getItems() == null) {
                continue;
            }
            for (ShoppingCartBean.ItemsBean item : group.getItems()) {
                if (item.isSelected()) {
                    // A selected invalid item is not priced, but it does not clear allSelected
                    // either.
                    if (!item.isInvalid()) {
                        total += item.getSubTotalMoney();
                    }
                } else if (mAdapter.isDeleteStatus() || !item.isInvalid()) {
                    allSelected = false;
                }
            }
        }
        mSelectAllIv.setSelected(allSelected);
        mTotalPriceTv.setText(String.format("¥%.2f", total));
    }

    private void deleteSelected() {
        List<String> ids = new ArrayList<>();
        for (ShoppingCartBean.ItemsBean item : getSelectedItems()) {
            ids.add(item.getShopCartId());
        }
        // The empty check comes first, so no request is sent when nothing is chosen.
        if (ids.isEmpty()) {
            ToastUtil.show2Txt("请选择商品");
            return;
        }
        // The select-all icon, last set by updatePrice, switches to the clear-all request;
        // otherwise only the collected cart ids are sent.
        if (mSelectAllIv.isSelected()) {
            mPresenter.deleteAllShoppingCart();
            return;
        }
        DeleteShoppingCartCommitBean bean = new DeleteShoppingCartCommitBean();
        bean.setShopCartIds(ids);
        mPresenter.deleteShoppingCart(bean);
    }

    private void toInquiry() {
        ArrayList<CartToInquiryBean> goodsIds = new ArrayList<>();
        for (ShoppingCartBean.ItemsBean item : getSelectedItems()) {
            // Invalid items are dropped even when they were selected in edit mode and stayed
            // selected after leaving it.
            if (item.isInvalid()) {
                continue;
            }
            CartToInquiryBean bean = new CartToInquiryBean();
            bean.setGoodsId(item.getGoodsId());
            bean.setNumber(parseNumber(item.getNumber()));
            goodsIds.add(bean);
        }
        if (goodsIds.isEmpty()) {
            ToastUtil.show2Txt("请选择商品");
            return;
        }
        Intent intent = new Intent(this, ConfirmInquiryActivity.class);
        // The ArrayList goes through putExtra's Serializable overload, so each CartToInquiryBean
        // must be serializable too.
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("fromShoppingCart", true);
        startActivity(intent);
    }

    /**
     * Truncates toward zero: "3.7" gives 3 and "-1.5" gives -1; null, empty or non-numeric text
     * gives 0.
     */
    private static int parseNumber(String number) {
        try {
            return number == null ? 0 : (int) Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void responseShoppingCartList(List<ShoppingCartBean> list) {
        // Null and empty replies are handled alike: the adapter is cleared and shows its empty
        // view.
        if (list == null || list.size() == 0) {
            mAdapter.clear();
            mAdapter.setEmptyView();
        } else {
            mAdapter.replaceData(list);
        }
        // Both calls run on either branch, so the total, icon and badge follow the new data; with
        // an empty list the icon ends up clear.
        updatePrice();
        updateCount();
    }

    /**
     * The badge counts the goods in the cart, as the server's count after an add does.
     */
    private void updateCount() {
        // Counts item rows, not quantities: groups with 2 and 3 items give 5, whatever each item's
        // number is.
        int count = 0;
        for (ShoppingCartBean group : mAdapter.getData()) {
            count += group.getItems() == null ? 0 : group.getItems().size();
        }
        MyApplication.shoppingCarNum = count;
        EventBusUtil.post(new RefreshShoppingCartCountEvent());
    }

    @Override
    public void failShoppingCartList() {
        // The badge count stays as it was; only the list and the total are reset.
        mAdapter.clear();
        mAdapter.setEmptyView();
        updatePrice();
    }

    @Override
    public void responseDeleteShoppingCart(DeleteShoppingCartResultBean result) {
        // Reloading refreshes the list, the total and the badge together.
        mPresenter.getShoppingCartList();
    }

    /**
     * Nothing changes on screen here; the list and the selections stay as they were.
     */
    @Override
    public void failDeleteShoppingCart() {

    }

    @Override
    public void responseDeleteAllShoppingCart(DeleteShoppingCartResultBean result) {
        mPresenter.getShoppingCartList();
    }

    @Override
    public void failDeleteAllShoppingCart() {

    }

    @Override
    public void responseShoppingCartNumber(ShoppingCarSaveResult result) {
        // Here the badge number comes from the server's total rather than from updateCount, and no
        // count event is posted.
        if (result != null) {
            MyApplication.shoppingCarNum = result.getTotalProductNumber();
        }
        updatePrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCartPriceEvent(RefreshShoppingCartPriceEvent event) {
        updatePrice();
    }

    /**
     * A quantity changed in a row: the row already shows it, the server gets the new number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCartNumberEvent(RefreshShoppingCartNumberEvent event) {
        ShoppingCarSaveBean bean = new ShoppingCarSaveBean();
        bean.setGoodsId(event.getGoodsId());
        bean.setNumber(event.getNumber());
        // No reload follows this request, so the list keeps its local state and selections.
        mPresenter.getShoppingCarUpdate(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCarDataListEvent(RefreshShoppingCarDataListEvent event) {
        mPresenter.getShoppingCartList();
    }
}
