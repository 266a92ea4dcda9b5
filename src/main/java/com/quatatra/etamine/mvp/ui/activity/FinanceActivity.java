/*
 * Shows the current business user's credit accounts in a swipe-to-refresh list. queryCreditAmoun
 * builds a request from the logged-in business number and source and hands it to the presenter.
 * The answer comes back through response or onFail, and both end in onFinish, which clears the
 * loading flag and stops the spinner. The isLoading flag lets only one request run at a time,
 * whether initData, a pull to refresh or a RefreshEvent started it. Row taps read financeInfos,
 * which mirrors the adapter's data, to open the activation or loan screens.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerQueryCustomerAmounComponent;
import com.quatatra.etamine.di.module.QueryCustomerAmounModule;
import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;
import com.quatatra.etamine.mvp.data.event.RefreshEvent;
import com.quatatra.etamine.mvp.model.bean.CreditAccountListBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountBean;
import com.quatatra.etamine.mvp.model.bean.QueryCustomerAmountResult;
import com.quatatra.etamine.mvp.presenter.QueryCustomerAmounPresenter;
import com.quatatra.etamine.mvp.ui.adapter.FinanceAdapter;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.util.WidgetHelp;
import com.quatatra.frame.widget.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FinanceActivity extends CustomBaseActivity<QueryCustomerAmounPresenter> implements QueryCustomerAmounContract.View,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    private int currPage = 1;
    private int totalPage = 1;
    /**
     * True from sending a query until response or onFail arrives; while it is set, new queries are
     * dropped.
     */
    private boolean isLoading = false;
    //适配器
    private FinanceAdapter financeAdapter;
    /**
     * Copy of the rows the adapter shows, indexed by adapter position in onItemChildClick. It is
     * replaced only when a non-empty list arrives.
     */
    private ArrayList<CreditAccountListBean> financeInfos;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_advance_credit)
    TextView tvAdvanceCredit;
    @BindView(R.id.tv_available_credit)
    TextView tvAvailableCredit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_go_activation)
    TextView tvGoActivation;
    @BindView(R.id.ll_use_ing)
    LinearLayout llUseIng;
    @BindView(R.id.tv_amount_also)
    TextView tvAmountAlso;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_audit)
    TextView tvAudit;
    @BindView(R.id.ll_use_dont)
    LinearLayout llUseDont;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_use_ing_btm)
    LinearLayout llUseIngBtm;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_use)
    ImageView ivUse;
    @BindView(R.id.refreshLayout)
    VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQueryCustomerAmounComponent
                .builder()
                .appComponent(appComponent)
                .queryCustomerAmounModule(new QueryCustomerAmounModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_finance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The content sits under a transparent status bar, so it is pushed down by the bar's
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(llContent);
        ratioImage();
        financeInfos = new ArrayList<>();
        financeAdapter = new FinanceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(financeAdapter);
        // The first load runs after the adapter is attached, so its result has a list to fill.
        queryCreditAmoun();
    }

    @Override
    protected void setListeners() {
        //注册
        financeAdapter.setOnItemChildClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_details, R.id.tv_go_activation})
    public void onViewClicked(View view) {
        // Taps that WidgetHelp reports as fast repeats are ignored.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        // Only the back button has a case here; taps on the details and activation views reach the
        // default branch and have no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void queryCreditAmoun() {
        // A query needs a non-empty business number and a non-null source. Otherwise a toast
        // reports bad user data and no request is made.
        if (MemberUtils.getUserInfoBusiness().getBusinessNo() != null &&
            !TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo()) &&
            MemberUtils.getUserInfoBusiness().getBusiSource() != null) {
            QueryCustomerAmountBean queryCustomerAmountBean = new QueryCustomerAmountBean();
            queryCustomerAmountBean.setBusiSource(MemberUtils.getUserInfoBusiness().getBusiSource());
            queryCustomerAmountBean.setBusinessNo(MemberUtils.getUserInfoBusiness().getBusinessNo());
            // The request is stamped with the current time in milliseconds.
            queryCustomerAmountBean.setTimestamp(TimeUtils.getNowMills());
            // The request is built first but sent only when no other query is in flight; the
            // spinner is switched on here for loads that a pull did not start.
            if(!isLoading){
                refreshLayout.setRefreshing(true);
                mPresenter.queryCreditAmoun(queryCustomerAmountBean);
                isLoading = true;
            }
        } else {
            ToastUtil.show2Txt("用户数据有误");
        }
    }

    /**
     * 按照比例设置图片大小
     */
    private void ratioImage() {
        // Both images are sized from the screen width. On a 1080 px wide screen the background is
        // 1080 x 518 (1080 * 0.48 = 518.4, truncated), and the cover is 1080 px minus 36 dp wide
        // and 378 high (1080 * 0.35).
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.48f);
        ivBg.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        layoutParams1.width = ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(36);
        layoutParams1.height = (int) (ScreenUtils.getScreenWidth() * 0.35f);
        ivCover.setLayoutParams(layoutParams1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        // position indexes financeInfos, which holds the same list last passed to replaceData.
        CreditAccountListBean itmeData = financeInfos.get(position);
        Bundle bundle = new Bundle();
        // The activation button passes the row's status to FinanceRegisterActivity under
        // "key_status". The bottom area of an in-use row opens LoansActivity. Other child views do
        // nothing.
        if (view.getId() == R.id.tv_go_activation) {
            bundle.putString("key_status", itmeData.getStatus());
            start(FinanceRegisterActivity.class, bundle);
        } else if (view.getId() == R.id.ll_use_ing_btm) {
            openActivity(LoansActivity.class);
        }

    }

    /**
     * Delivered on the main thread because queryCreditAmoun updates the refresh layout; an event
     * with isRefresh false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程执行
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.isRefresh) {
            queryCreditAmoun();
        }
    }

    @Override
    public void response(QueryCustomerAmountResult queryCustomerAmountResult) {
        List<CreditAccountListBean> creditAccountListBeans = queryCustomerAmountResult.getCreditAccountList();
        // A null or empty list keeps the rows already shown; loading ends either way.
        if (null != creditAccountListBeans && creditAccountListBeans.size() > 0) {
            financeInfos.clear();
            financeInfos.addAll(creditAccountListBeans);
            // The repayment amount goes to the adapter before replaceData, so the rows redrawn by
            // replaceData already see it.
            financeAdapter.setRepaymentAmount(queryCustomerAmountResult.getRepaymentAmount());
            financeAdapter.replaceData(financeInfos);
        }
        onFinish();
    }

    @Override
    public void onFail() {
        // A failed request only ends loading, and the rows already shown stay.
        onFinish();
    }

    /**
     * Shared end of every query, whether it succeeded or failed, so the next query can be sent.
     */
    private void onFinish() {
        isLoading = false;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A pull during an in-flight query is dropped, and the spinner stops when that query
        // finishes.
        queryCreditAmoun();
    }
}
