/*
 * Shows one inquiry, identified by the "inquiryId" intent extra: initData asks the presenter for
 * it, and the answer arrives in responseDetail, which fills the header, status colours, contact,
 * address and product list. The user can tick quoted rows and hand the whole inquiry plus the
 * ticked rows to ConfirmInquiryOrderActivity, or confirm a dialog that deletes the inquiry. After
 * a successful delete, responseDelete closes the screen and posts an OrderListRefreshEvent1
 * carrying the "tag" extra. Any OrderListRefreshEvent1 received here requests the detail again, so
 * mInquiryBean and the adapter data follow the latest response.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerInquiryDetailComponent;
import com.quatatra.etamine.di.module.InquiryDetailModule;
import com.quatatra.etamine.mvp.contract.InquiryDetailContract;
import com.quatatra.etamine.mvp.data.event.OrderListRefreshEvent1;
import com.quatatra.etamine.mvp.data.event.UserAddressEvent;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.InquiryResultBean;
import com.quatatra.etamine.mvp.model.bean.OrderAddressResult;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.presenter.InquiryDetailPresenter;
import com.quatatra.etamine.mvp.ui.adapter.InquiryDetailProductListAdapter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 询价单详情
 */
public class InquiryDetailActivity extends CustomBaseActivity<InquiryDetailPresenter> implements InquiryDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the inquiry rows; their selected flags are what the commit button reads, and the
     * status string it keeps decides whether taps may toggle them.
     */
    private InquiryDetailProductListAdapter mAdapter;//商品列表adapter

    @BindView(R.id.iv_back)
    ImageView mBackTv;//返回
    @BindView(R.id.tv_emptyAddress)
    TextView tvEmptyAddress;//无地址提示
    @BindView(R.id.tv_realName)
    TextView tvRealName;//联系人
    @BindView(R.id.tv_phone)
    TextView tvPhone;//联系方式
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;//收货地址

    /**
     * Bound and wired to onViewClicked, but that switch has no case for its id, so a tap on it
     * does nothing.
     */
    @BindView(R.id.ll_confirmAddress)
    LinearLayout llConfirmAddress;

    @BindView(R.id.tv_inquiry_no)
    TextView mInquiryNoTv;//询价单号
    @BindView(R.id.tv_inquiry_no_copy)
    TextView mInquiryNoCopyTv;//询价单号复制
    @BindView(R.id.tv_inquiry_date)
    TextView mInquiryDateTv;//询价单创建日期
    @BindView(R.id.tv_expiry_date)
    TextView mExpiryDateTv;//询价单有效期
    @BindView(R.id.tv_inquiry_contact)
    TextView mInquiryContactTv;//询价单联系人
    @BindView(R.id.tv_inquiry_phone)
    TextView mInquiryPhoneTv;//询价单联系电话
    @BindView(R.id.tv_status)
    TextView mInquiryStatusTv;//询价单状态
    @BindView(R.id.tv_buyerMessage)
    TextView mBuyerMessageTv;//买家留言

    @BindView(R.id.cl_title)
    View mTitleBar;//头部背景
    @BindView(R.id.iv_title_bar_icon)
    ImageView mTitleBarIconIv;

    @BindView(R.id.tv_btn_commit)
    TextView mCommitTv;//生成订单
    @BindView(R.id.tv_btn_delete)
    TextView mDeleteTv;//删除询价单

    @BindView(R.id.ll_bottom_bar)
    View mBottomBar;

    /**
     * Inquiry id from the "inquiryId" extra; the initial load, reloads on refresh events and
     * deletion all use it, and each is skipped when it is null or empty.
     */
    private String id;
    private String taxInclusivePrice;
    /**
     * Replaced by a new dialog on every tap of the delete button.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Last inquiry passed to responseDetail; while it is null the commit button does nothing.
     */
    private InquiryResultBean mInquiryBean;
    /**
     * Value of the "tag" extra, -1 when absent; it is forwarded to the order confirmation screen
     * and put into the refresh event posted after deletion.
     */
    private int tag = -1;

    /**
     * Injects mPresenter through the Dagger component, with the module built around this view;
     * initData relies on mPresenter being set.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInquiryDetailComponent
                .builder()
                .appComponent(appComponent)
                .inquiryDetailModule(new InquiryDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Light mode is turned off so the status bar icons are light over the coloured title bar
        // drawn beneath the transparent status bar.
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_inquiry_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tag = getIntent().getIntExtra("tag", -1);

        mAdapter = new InquiryDetailProductListAdapter(R.layout.inquiry_product_item, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows can be toggled only while the inquiry is partly or fully quoted; in every other
            // status the tap is ignored.
            if (mAdapter.getInquriyStatus().equals("PART_QUO") || mAdapter.getInquriyStatus().equals("ALL_QUO")) {  //部分报价 已报价
                // Flips the row's flag in place and redraws only that row; the commit case reads
                // these flags later.
                mAdapter.getData().get(position).setSelected(!mAdapter.getData().get(position).isSelected());
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setAdapter(mAdapter);

        // Without an id no request is made and the screen keeps its layout defaults.
        id = getIntent().getStringExtra("inquiryId");
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getInquiryDetail(id);
        }
    }

    /**
     * Shared handler for six bound views; ll_confirmAddress and tv_expiry_date have no case and
     * fall through to default.
     */
    @OnClick({R.id.tv_btn_commit,R.id.ll_confirmAddress,R.id.tv_expiry_date,R.id.tv_inquiry_no_copy,R.id.iv_back,R.id.tv_btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn_commit://生成订单 到确认订单页
                List<InquiryResultBean.DetailsBean> orderDetailList = new ArrayList<>();//提交的商品列表
                // Until a detail with at least one row has arrived, this case does nothing, not
                // even a toast.
                if (mInquiryBean!=null && mAdapter.getData()!=null && mAdapter.getData().size()>0){
                    //筛选勾选产品
                    for (int i = 0; i <mAdapter.getData().size() ; i++) {
                        // Collects rows by their selected flag, preset in responseDetail and
                        // toggled by item taps. For example, with three rows where only the second
                        // is ticked, the list holds one item; with none ticked, a toast asks the
                        // user to pick a product.
                        if (mAdapter.getData().get(i).isSelected()){
                            orderDetailList.add(mAdapter.getData().get(i));
                        }
                    }
                    if (orderDetailList.size()>0){
                        Intent intent = new Intent(mContext,ConfirmInquiryOrderActivity.class);
                        intent.putExtra("orderDetailResult",mInquiryBean);
                        // The cast selects the Serializable overload of putExtra, so the whole
                        // list travels as one extra beside the inquiry bean and tag.
                        intent.putExtra("orderDetailList",(Serializable)orderDetailList);
                        intent.putExtra("tag",tag);
                        startActivity(intent);
                    }else {
                        ToastUtil.show2Txt("请选择商品");
                    }
                }
                break;
            case R.id.tv_btn_delete://删除询价单
                dialogFragment = CommonDialogFragment.newInstance(
                        "提醒",
                        "确认删除该询价单？");
                dialogFragment
                        .setOnConfirmClickListener(() -> {
                            // Confirming calls deleteInquiry with the current id; an empty id
                            // makes confirmation a no-op.
                            if (!TextUtils.isEmpty(id)) {
                                mPresenter.deleteInquiry(id);
                            }
                        });
                dialogFragment.show(getSupportFragmentManager(), this.getClass().getName());
                break;
            case R.id.tv_inquiry_no_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the full text of mInquiryNoTv, which includes the label prefix set in
                // responseDetail, not just the number.
                cmb.setPrimaryClip(ClipData.newPlainText("simple text", mInquiryNoTv.getText().toString()));
                ToastUtil.show2Txt("复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void saveRFQ() {
        // Shows a success toast and closes the screen.
        ToastUtil.show2Txt("提交成功");
        finish();
    }

    /**
     * Required by the view contract; this screen takes no action on it, nor on the next two
     * callbacks.
     */
    @Override
    public void response(ProductBean bean) {

    }

    @Override
    public void responseCalculate(ConfirmOrderResult result) {

    }

    @Override
    public void failCalculate() {

    }

    @Override
    public void responseDetail(InquiryResultBean bean) {
        // A null bean leaves the screen as it was.
        if (bean != null){
            mInquiryBean = bean;
            for (int i = 0; i <bean.getDetails().size() ; i++) {
                // A row is preticked when it has a non-empty price tax and no order id yet; rows
                // without a price or already tied to an order start unticked.
                if (!TextUtils.isEmpty(bean.getDetails().get(i).getPriceTax()) && bean.getDetails().get(i).getOrderId()==null){
                    bean.getDetails().get(i).setSelected(true);
                }
            }
            // Status and expiry go to the adapter before replaceData so the rows are drawn with
            // the new values.
            mAdapter.setInquriyStatus(bean.getStatus());
            mAdapter.setIsExpire(bean.getIsExpire());

            mAdapter.replaceData(bean.getDetails());

            if (!TextUtils.isEmpty(bean.getStatus())) {
                // Any isExpire other than exactly "N", including null or empty, counts as expired;
                // this branch wins over the status and makes the delete button visible.
                if (TextUtils.isEmpty(bean.getIsExpire()) || !bean.getIsExpire().equals("N")){
                    mInquiryStatusTv.setText("已失效");
                    mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_gray);//失效：灰色
                    mTitleBarIconIv.setImageResource(R.drawable.inquiry_detail_top_icon_gray);//失效：灰色
                    mBottomBar.setVisibility(View.VISIBLE);
                    mDeleteTv.setVisibility(View.VISIBLE);
                }else {
                    // PUBLISH hides the bottom bar; a status other than the three handled here
                    // leaves the header as the layout or an earlier response set it.
                    if (bean.getStatus().equals("PUBLISH")) {
                        mInquiryStatusTv.setText("未报价");
                        mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_red);//未报价：红色
                        mTitleBarIconIv.setImageResource(R.drawable.inquiry_detail_top_icon_red);//未报价：红色
                        mBottomBar.setVisibility(View.GONE);
                    } else if (bean.getStatus().equals("PART_QUO")) {
                        mInquiryStatusTv.setText("部分报价");
                        mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_orange);//部分报价：橙色
                        mTitleBarIconIv.setImageResource(R.drawable.inquiry_detail_top_icon_orange);//部分报价：橙色
                        mBottomBar.setVisibility(View.VISIBLE);
                        mCommitTv.setVisibility(View.VISIBLE);
                        // Shows the commit button, then hides the whole bar again when no row can
                        // still be ordered.
                        hasNoOrderHideBottom(bean);
                    } else if (bean.getStatus().equals("ALL_QUO")) {
                        mInquiryStatusTv.setText("已报价");
                        mTitleBar.setBackgroundResource(R.drawable.inquiry_detail_top_green);//已报价：绿色
                        mTitleBarIconIv.setImageResource(R.drawable.inquiry_detail_top_icon_green);//已报价：绿色
                        mBottomBar.setVisibility(View.VISIBLE);
                        mCommitTv.setVisibility(View.VISIBLE);
                        hasNoOrderHideBottom(bean);
                    }
                }
            }

            mInquiryNoTv.setText("询价单号：" + bean.getRfqNo());
            mInquiryDateTv.setText("询单日期：" + TimeUtils.formatTimetoDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));

            // Optional fields are written only when non-empty, so on a reload an empty value keeps
            // the earlier text.
            if (!TextUtils.isEmpty(bean.getExpire())) {
                mExpiryDateTv.setText("失效日期：" + TimeUtils.formatTimetoDate(bean.getExpire()));
            }
            if (!TextUtils.isEmpty(bean.getContactName())) {
                mInquiryContactTv.setText("联  系  人：" + bean.getContactName());
            }
            if (!TextUtils.isEmpty(bean.getContactPhone())) {
                mInquiryPhoneTv.setText("联系电话：" + bean.getContactPhone());
            }
            if (!TextUtils.isEmpty(bean.getRemark())) {
                mBuyerMessageTv.setText(bean.getRemark());
            }

            // The address block is shown on every response, and the address line joins province,
            // city, region and street with no separator.
            tvEmptyAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            tvRealName.setText(bean.getReciveName());
            tvPhone.setText(bean.getRecivePhone());
            tvAddress.setText(bean.getProvinceName() + bean.getCityName()
                    + bean.getRegionName()
                    + bean.getAddress());

        }
    }

    //没有可生成订单的单  也不显示操作栏
    private void hasNoOrderHideBottom(InquiryResultBean bean){
        // Uses the same test as the preselection in responseDetail: the bar stays only if some row
        // has a price tax and no order id. For example, two rows that both already have an order
        // id leave noOrder true, and the bar is hidden.
        boolean noOrder = true;
        for (int i = 0; i <bean.getDetails().size() ; i++) {
            if (!TextUtils.isEmpty(bean.getDetails().get(i).getPriceTax()) && bean.getDetails().get(i).getOrderId()==null){
                noOrder = false;
                break;
            }
        }
        if (noOrder){
            mBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void failDetail() {

    }

    @Override
    public void responseDelete() {
        // Closes the screen and posts the refresh event with tag, so other screens subscribed to
        // OrderListRefreshEvent1 can reload.
        ToastUtil.show2Txt("删除成功");
        finish();
        EventBusUtil.post(new OrderListRefreshEvent1(tag));
    }

    @Override
    public void failDelete() {

    }

    @Override
    public void response(ConfirmOrderResult result) {
        // Opens the order success screen with the returned order id and closes this one; a null
        // result is ignored.
        if (result != null) {
            Intent intent = new Intent(this, OrderSucceedActivity.class);
            intent.putExtra("id", result.getOrderId());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Subscribed to address events on the main thread but takes no action on them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UserAddressEvent event) {

    }
    @Override
    public void response(OrderAddressResult result) {

    }

    //列表刷新事件到来时重新请求详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefreshEvent(OrderListRefreshEvent1 event) {
        // Refetches on any OrderListRefreshEvent1 regardless of its tag, so rows that have since
        // received an order id stop being preticked.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getInquiryDetail(id);
        }
    }
}
