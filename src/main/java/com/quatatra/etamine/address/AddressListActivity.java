/*
 * Shows the user's delivery addresses and opens the add/edit form. After Dagger injects the
 * presenter, initData sets up the toolbar and list, asks the presenter for the list, and reads the
 * caller's extras. onAddressListResult fills the adapter. When the screen was opened with
 * confirmOrder set to "confirmOrder", tapping a row posts that address as a UserAddressEvent and
 * closes the screen. Form results come back through onActivityResult. They can trigger a reload
 * and record a deleted ID, and the next list result checks that ID against the caller's selected
 * address.
 */
package com.quatatra.etamine.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.area.AddressBean;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerAddressActivityComponent;
import com.quatatra.etamine.di.module.AddressActivityModule;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.mvp.model.bean.BaseListResponse;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.EventBusUtil;

import java.util.List;

/**
 * 收货地址
 */
public class AddressListActivity extends CustomBaseActivity<AddressActivityPresenter> implements AddressActivityContract.View {
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.address_list)
    RecyclerView addressList;
    private AddressListAdapter mAdapter;
    private int selectPosition = -1;
    /**
     * Holds the "confirmOrder" extra. It is null when the screen is only browsed, and then row
     * taps do nothing.
     */
    private String confirmOrder;
    /**
     * ID of the address the caller currently has selected, taken from the "addressId" extra.
     */
    private String userDeliveryAddressId;
    /**
     * ID the form reported as deleted. It is set only in onActivityResult and read in
     * onAddressListResult.
     */
    private String deleteID;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the address component with this activity as the module's view and injects the
        // presenter into mPresenter.
        DaggerAddressActivityComponent
                .builder()
                .appComponent(appComponent)
                .addressActivityModule(new AddressActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_address_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this,toolbar);
        initToolBar();
        initAddressList();

        confirmOrder = getIntent().getStringExtra("confirmOrder");
        userDeliveryAddressId = getIntent().getStringExtra("addressId");
    }

    private void initToolBar(){
        toolbar.setTitle("我的收货地址");
        toolbar.setRightEvent(R.drawable.address_list_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddActivity(null);
            }
        });
        toolbar.setOnBackClickListener(new ToolBarView.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }


    private void initAddressList() {
        mAdapter = new AddressListAdapter(this, R.layout.item_address);
        LinearLayoutManager layoutMgr = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        addressList.setLayoutManager(layoutMgr);
        addressList.setAdapter(mAdapter);
        // The list arrives through onAddressListResult, not as a return value.
        mPresenter.getAddressList(-1, -1);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectPosition = position;
            switch (view.getId()) {
                case R.id.edit:
                    // 编辑地址
                    openAddActivity(mAdapter.getItem(position));
                    break;
                // The tv_stroll child opens the same blank form as the toolbar's add button.
                case R.id.tv_stroll:
                    openAddActivity(null);
                    break;
                default:
                    break;
            }

        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (confirmOrder != null && confirmOrder.equals("confirmOrder")) {
                EventBusUtil.post(new UserAddressEvent(mAdapter.getData().get(position)));
                finish();
            }

        });
    }
    /**
     * Request code 1001 is the only code that onActivityResult acts on.
     */
    private void  openAddActivity(UserAddressBean addressCheckBean){
        Intent intent = new Intent(this, AddressNewActivity.class);
        if (addressCheckBean!=null){
            intent.putExtra("addressBean",addressCheckBean);
        }
        startActivityForResult(intent, 1001);
        overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);

    }

    @Override
    public void onAddressListResult(List<UserAddressBean> addressListResult) {
        // A null or empty result still replaces the adapter's data, so old rows are cleared before
        // the empty view is shown.
        if (null == addressListResult || addressListResult.size() == 0) {
            mAdapter.replaceData(addressListResult);
            mAdapter.setEmptyView();
        } else {
            mAdapter.replaceData(addressListResult);
        }

        // Keeps the caller from holding an address that no longer exists. For example, if
        // addressId was "A7" and the form deleted "A7", the reloaded list posts its first entry,
        // or null when no addresses are left.
        if (!TextUtils.isEmpty(deleteID) && deleteID.equals(userDeliveryAddressId)) {
            if (null == addressListResult || addressListResult.size() == 0) {
                EventBusUtil.post(new UserAddressEvent(null));
            } else {
                UserAddressEvent userAddressEvent = new UserAddressEvent(mAdapter.getData().get(0));
                EventBusUtil.post(userAddressEvent);
            }

        }

    }

    /**
     * These contract callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onAddSuccess(UserAddressBean addressListResult) {

    }

    @Override
    public void onUpdateSuccess(UserAddressBean addressListResult) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onProvinceResult(BaseListResponse<AddressBean> result) {

    }

    @Override
    public void onSearchSuccess(UserAddressBean addressListResult) {

    }

    @Override
    public void onDictCategoryResult(DictCategoryCodeResult dictCategoryCodeResult) {

    }

    @Override
    public void onFail() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and clearing its listeners drops the adapter's references to this
        // activity's lambdas.
        if (mAdapter != null) {
            if (addressList!=null){
                addressList.setAdapter(null);
                mAdapter.setOnLoadMoreListener(null, null);
                mAdapter.setOnItemClickListener(null);
            }

        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with null data leaves the list and deleteID unchanged.
        if (requestCode == 1001&&null!=data) {
            String tag = data.getStringExtra("tag");
            // Only a non-empty "tag" extra triggers a reload.
            if (!TextUtils.isEmpty(tag)) {

                mPresenter.getAddressList(-1, -1);
            }
            // This is overwritten on every 1001 result, so it becomes null when the form reports
            // no deletion.
            deleteID = (data.getStringExtra("deleteId"));
        }
    }
}
