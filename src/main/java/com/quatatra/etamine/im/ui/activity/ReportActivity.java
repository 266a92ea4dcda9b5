/*
 * Complaint screen offering a fixed list of reasons. Tapping a reason builds a ReportSaveBean with
 * the current user's id and name and sends it through ImViewModel. A loading indicator stays up
 * until the view model's mReportResult LiveData delivers a response. A separate text link opens a
 * report web page in MarketDetailActivity. initData and the click handler use imViewModel, so
 * initView, which creates it, must run first.
 */
package com.quatatra.etamine.im.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.im.adapter.ReportAdapter;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ReportSaveBean;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.ImViewModel;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉以及举报处
 */
public class ReportActivity extends CustomBaseActivity {

    private ToolBarView mToolbar;
    private RecyclerView mRecyclerView;
    private TextView mTvReport;
    private ReportAdapter mAdapter;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private ImViewModel imViewModel;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        imViewModel = new ViewModelProvider(this).get(ImViewModel.class);
        return R.layout.activity_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mToolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvReport = findViewById(R.id.tv_report);
        mToolbar.setOnBackClickListener(() -> finish());
        // Opens the report web page in MarketDetailActivity; the extras are keys that activity
        // reads.
        mTvReport.setOnClickListener(view -> {
            Intent intent = new Intent(this, MarketDetailActivity.class);
            intent.putExtra("web_url", "https://report.example/js/reporting.html");
            intent.putExtra("haveShare", false);
            intent.putExtra("isVoice", true);
            startActivity(intent);
        });

        // Each row shows one reason string from item_report_list, filled by addData below.
        mAdapter = new ReportAdapter(this, R.layout.item_report_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Loading is shown before the request and is hidden only by the mReportResult
                // observer.
                showLoading();
                ReportSaveBean reportSaveBean = new ReportSaveBean();
                // The tapped reason text itself is the complaint content; the cast is needed
                // because the adapter's data list is untyped here. For example, position 1 sends
                // the fraud reason.
                reportSaveBean.setContent((String) mAdapter.getData().get(position));
                // The user id comes from the stored token info and the display name from the
                // stored user info.
                reportSaveBean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
                reportSaveBean.setEnduserName(MemberUtils.getUserInfo().getRealname());
                imViewModel.getSaveComplain(reportSaveBean);
            }
        });
        // The reasons are fixed in code, and their order sets the positions the click handler
        // reads.
        List<String> list = new ArrayList<>();
        list.add("存在赌博行为");
        list.add("存在欺诈骗钱行为");
        list.add("存在发布不适当的信息对我造成骚扰");
        list.add("存在传播谣言信息");
        list.add("存在发布仿冒品信息");
        list.add("存在侵犯未成年权益");
        mAdapter.addData(list);
        // Observing through LiveData with this activity as owner delivers results only while the
        // activity is active and stops once it is destroyed.
        initObserve();
    }

    private void initObserve() {
        imViewModel.mReportResult.observe(this, new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> stringBaseResponse) {
                // Loading is hidden for every response, but the toast appears only on success, so
                // a failed complaint ends silently.
                hideLoading();
                if (stringBaseResponse.isSuccess()) {
                    ToastUtil.show2Txt("投诉成功，我们会及时跟进核实并处理");
                }
            }
        });
    }

    /**
     * Left empty because this screen takes nothing from AppComponent.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
