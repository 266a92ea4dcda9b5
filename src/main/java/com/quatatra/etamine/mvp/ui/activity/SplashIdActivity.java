/*
 * Identity selection screen. At start it asks the injected presenter for the IDENTITY_TYPE
 * dictionary, and response shows the returned entries in a vertical list. A tap checks exactly one
 * entry and keeps its value. Next sends that value to SplashInterestActivity, and a posted
 * FinishSplashIdEvent closes this screen.
 */
package com.quatatra.etamine.mvp.ui.activity;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerSplashComponent;
import com.quatatra.etamine.di.module.SplashModule;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.data.event.FinishSplashIdEvent;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeBeanNew;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.presenter.SplashPresenter;
import com.quatatra.etamine.mvp.ui.adapter.SplashAdapter;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashIdActivity extends CustomBaseActivity<SplashPresenter>implements SplashContract.View {

    @BindView(R.id.ll_splashid)
    LinearLayout llSplashid;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.tv_splash)
    TextView tvSplash;

    /**
     * Never changed here, so an empty response always takes the clear and empty-view branch.
     */
    private int currPage = 1;
    private SplashAdapter mAdapter;

    /**
     * Value of the checked entry, or null until a row is tapped.
     */
    private String valueId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the view through SplashModule and injects mPresenter, which
        // initData uses.
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        //状态栏透明和间距处理
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_splashid;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(llSplashid);
        //标题三部曲
        ivSplash.setVisibility(View.VISIBLE);
        tvSplash.setText("请选择您的身份");

        List<String> list = new ArrayList<>();
        list.add("IDENTITY_TYPE");
        // The request is a single condition that asks for the IDENTITY_TYPE category.
        mPresenter.getDictCategoryCode(findDataDict(list));

        mAdapter = new SplashAdapter(SplashIdActivity.this, R.layout.item_splash);
        recyclerView.setLayoutManager(new LinearLayoutManager(SplashIdActivity.this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: only the tapped position stays checked and every other row is
                // unchecked, then the whole list redraws to show the change.
                if (view.getId() == R.id.ll_splash10) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (i == position) {
                            mAdapter.getData().get(i).setCheck(true);
                        } else {
                            mAdapter.getData().get(i).setCheck(false);
                        }
                    }
                    valueId = mAdapter.getData().get(position).getValue();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void response(DictCategoryCodeResult result) {
        if (result != null) {
            // An empty list clears the adapter and shows the empty view. A non-empty list is added
            // after any rows already there.
            if (result.getIDENTITY_TYPE().size() == 0) {
                if (1 == (currPage)) {
                    mAdapter.clear();
                    mAdapter.setEmptyView(R.drawable.empty_icon, "暂时没有数据！");
                }
            } else {
                mAdapter.addData(result.getIDENTITY_TYPE());
            }
        }
    }

    /**
     * Wraps the codes in one condition on the attribute dataDictCategoryCode. For example,
     * ["IDENTITY_TYPE"] gives one condition whose target value is that one-item list.
     */
    private DictCategoryCodeBeanNew findDataDict(List<String> codeList) {
        DictCategoryCodeBeanNew dccbn = new DictCategoryCodeBeanNew();
        List<DictCategoryCodeBeanNew.Conditions> cList = new ArrayList<>();
        dccbn.setConditions(cList);
        DictCategoryCodeBeanNew.Conditions con = new DictCategoryCodeBeanNew.Conditions();
        cList.add(con);
        con.setAttributeName("dataDictCategoryCode");
        con.setTargetValue(codeList);
        return dccbn;
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Without a chosen identity it shows a toast and stays on this screen.
        if (valueId == null || TextUtils.isEmpty(valueId)) {
            ToastUtil.show2Txt("请选择您的身份");
        } else {
            // The statistics key is the value in lower case. "BUSINESS_ANAGER" is the exception
            // and becomes "business_manager". The intent still carries the raw valueId.
            String valueIds = valueId.toLowerCase();
            if ("BUSINESS_ANAGER".equals(valueId)) {
                valueIds = "business_manager";
            }
            StatisticsUtils.onIdentitySelect(SplashIdActivity.this, valueIds);
            Intent intent = new Intent(SplashIdActivity.this, SplashInterestActivity.class);
            intent.putExtra("valueId", valueId);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSplashIdEvent(FinishSplashIdEvent event) {
        finish();
    }

}
