/*
 * Shows the screen after an order payment, with two actions. One opens an external payment link
 * stored in preferences; the other asks RefreshLoanStatusPresenter to update the loan status.
 * Dagger injects the presenter in setupActivityComponent, and initView reads the stored receivable
 * code that is sent as the order id on completion. When response() is called, the screen posts a
 * RefreshEvent and moves on to LoansActivity.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerRefreshLoanStatusComponent;
import com.quatatra.etamine.di.module.RefreshLoanStatusModule;
import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;
import com.quatatra.etamine.mvp.data.event.RefreshEvent;
import com.quatatra.etamine.mvp.model.bean.CreditApplyResult;
import com.quatatra.etamine.mvp.model.bean.RefreshLoanStatusResult;
import com.quatatra.etamine.mvp.presenter.RefreshLoanStatusPresenter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.util.WidgetHelp;

public class OrderPayCompleteActivity extends CustomBaseActivity<RefreshLoanStatusPresenter> implements RefreshLoanStatusContract.View {

    @BindView(R.id.toolbar)
    ToolBarView toolbar;

    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    private CreditApplyResult result;

    /**
     * Read once in initView from the "sp_receivable_code" preference and sent as the order id when
     * the complete action is used.
     */
    private String receivableCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this activity as the contract view, then
        // injects the presenter into mPresenter.
        DaggerRefreshLoanStatusComponent
                .builder()
                .appComponent(appComponent)
                .refreshLoanStatusModule(new RefreshLoanStatusModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        receivableCode = SPUtil.getString("sp_receivable_code");

        //设置状态栏加深色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Light status bar mode is only attempted on API 24 and above; any exception is
            // printed and ignored, so the layout id is still returned.
            try {
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return R.layout.activity_order_pay_complete;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //销毁 再关闭掉此界面
        toolbar.setOnBackClickListener(this::finish);
        // The cast assumes the "key_data" extra is a CreditApplyResult; a missing extra leaves
        // result null.
        result = (CreditApplyResult) getIntent().getSerializableExtra("key_data");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @OnClick({R.id.tv_repay, R.id.tv_complete})
    public void onViewClicked(View view) {
        // Rapid repeat taps return early, on top of the debouncing listener set by the view
        // binding.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_repay:
                // The stored link decides the path: a non-empty value is opened externally, while
                // an empty or missing one sends the user to SplashActivity through
                // openActivityThenKill.
                String url = SPUtil.getString("sp_yqt_url");

                if (!StringUtils.isEmpty(url)) {

                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Launched in a new task with request code 1.
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        // Reached when parsing or launching fails, for example when no installed
                        // app can handle the link. The user is told to install the required app,
                        // and a download page is opened instead.
                        e.printStackTrace();
                        ToastUtil.show2Txt("请先下载银企通App");
                        Uri uri = Uri.parse("http://upload.eb-link.cn/yqtapp.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    }
                }else {
                    openActivityThenKill(SplashActivity.class);

                }
                break;
            case R.id.tv_complete:
                RefreshLoanStatusResult loanStatusResult = new RefreshLoanStatusResult();
                // The channel number is a fixed value, and the order id is the receivable code
                // read in initView.
                loanStatusResult.creditChannelNumber = "10007";
                loanStatusResult.orderId = receivableCode;
                loanStatusResult.busiSource = MemberUtils.getUserInfoBusiness().getBusiSource();
                loanStatusResult.businessNo = MemberUtils.getUserInfoBusiness().getBusinessNo();
                // The request is sent only when businessNo is non-empty and busiSource is
                // non-null. For example, an empty businessNo shows the user-data error toast and
                // nothing is sent.
                if (MemberUtils.getUserInfoBusiness().getBusinessNo() != null && !TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo()) && MemberUtils.getUserInfoBusiness().getBusiSource() != null) {
                    //改变申请状态
                    mPresenter.refreshLoanStatus(loanStatusResult);
                } else {
                    ToastUtil.show2Txt("用户数据有误");
                }

                break;
        }
    }

    @Override
    public void response() {
        // Posts a RefreshEvent flagged true for any EventBus subscribers, then replaces this
        // screen with LoansActivity through openActivityThenKill.
        EventBusUtil.post(new RefreshEvent(true));
        openActivityThenKill(LoansActivity.class);
    }
}
