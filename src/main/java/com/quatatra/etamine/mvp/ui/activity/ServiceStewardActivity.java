/*
 * Shows a static service page with a back button and two image entries, and each entry opens
 * MarketDetailActivity on a web address from Api. initView makes the status bar transparent and
 * returns the layout. initData then moves the top view below the status bar and sizes llSteward
 * with Utils.ratioImageFrameLayout. All clicks go through onViewClicked, which switches on the
 * view id.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.utils.Utils;

public class ServiceStewardActivity extends CustomBaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rl_steward_certification)
    RelativeLayout rlStewardCertification;
    @BindView(R.id.ll_steward)
    LinearLayout llSteward;
    @BindView(R.id.iv_steward_item1)
    ImageView ivStewardItem1;
    @BindView(R.id.iv_steward_item2)
    ImageView ivStewardItem2;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_service_steward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The status bar is transparent, so this margin keeps the certification view from drawing
        // under it.
        BarUtils.addMarginTopEqualStatusBarHeight(rlStewardCertification);
        Utils.ratioImageFrameLayout(llSteward, 0.53f);
    }

    /**
     * No dependency injection is set up, and the class is used without a presenter type.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick({R.id.ivBack,R.id.iv_steward_item1,R.id.iv_steward_item2})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_steward_item1:
                // The first entry disables sharing and records no statistic.
                Bundle bundle = new Bundle();
                bundle.putString("web_url", com.quatatra.etamine.mvp.model.api.Api.FINISHED_COST_H5);
                bundle.putBoolean("haveShare",false);
                start(MarketDetailActivity.class,bundle);
                break;
            case R.id.iv_steward_item2:
                // The second entry logs a click statistic first and leaves haveShare unset in its
                // bundle.
                StatisticsUtils.onHomePageByRes(this,R.string.首页_工具_点击工具);
                Bundle b = new Bundle();
                b.putString("web_url", Api.TOOLS_H5);
                start(MarketDetailActivity.class, b);
                break;
            default:
                break;
        }

    }
}
