/*
 * Lets a newly registered user pick interest tags in a two-column grid and enter a company name,
 * then saves both and opens the main screen. The ViewModel fetches the tag list, and its LiveData
 * replaces the adapter data. Each tap flips a tag's checked flag in place. The next button gathers
 * the checked tag ids into a request sent through the same ViewModel. A second LiveData reports
 * the save result, only success leaves this screen, and both observers hide the loading indicator
 * that the request paths show.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.RegisterTagRequestBean;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.etamine.mvp.ui.adapter.RegisterTagAdapter;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.etamine.mvvm.viewmodel.NewRegisterViewModel;
import com.quatatra.etamine.ui.view.PagingTipsView;
import com.quatatra.etamine.utils.GridItemDecoration;
import com.quatatra.frame.util.ToastUtil;
import com.quatatra.frame.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class RegisterSetTagActivity extends CustomBaseActivity {

    /**
     * Bound to the cet_phone view; its trimmed text is sent as the company name, and an empty
     * value is sent as is.
     */
    @BindView(R.id.cet_phone)
    ClearEditText mCompanyEt;

    @BindView(R.id.pager_dots)
    PagingTipsView mTipsView;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    ToolBarView mToolBar;

    private RegisterTagAdapter mAdapter;

    private NewRegisterViewModel newRegisterViewModel;

    /**
     * Runs before the layout is set, so it only colours the status bar and creates the
     * activity-scoped ViewModel that initData and the observers use; the returned id is the layout
     * to inflate.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        newRegisterViewModel = new ViewModelProvider(this).get(NewRegisterViewModel.class);
        return R.layout.activity_register_set_tag;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolBar);
        removeVoice();
        mTipsView.setDotsNum(4);
        mTipsView.setCurPos(3);
        // Shown before the request and hidden by the registerGetTags observer whether or not the
        // response succeeds.
        showLoading();
        newRegisterViewModel.registerGetTags();
        mAdapter = new RegisterTagAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, 2, ConvertUtils.dp2px(10));
        mRecyclerView.addItemDecoration(gridItemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        // The check flag lives on the bean in the adapter's own list, and only that row is
        // redrawn; onViewClicked later reads these flags, so there is no separate selection state.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RegisterTagResultBean bean = (RegisterTagResultBean) adapter.getData().get(position);
                bean.setCheck(!bean.isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Observers are attached after the fetch starts; LiveData hands its latest value to an
        // observer once it becomes active, so a response that arrives first is still delivered.
        initObserver();
    }

    private void initObserver() {
        newRegisterViewModel.registerGetTags.observe(this, new Observer<BaseResponse<List<RegisterTagResultBean>>>() {
            @Override
            public void onChanged(BaseResponse<List<RegisterTagResultBean>> responseBean) {
                hideLoading();
                if (responseBean.isSuccess()) {
                    List<RegisterTagResultBean> list = responseBean.getBody();
                    mAdapter.replaceData(list);
                }
            }
        });
        newRegisterViewModel.registerSaveTags.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse responseBean) {
                hideLoading();
                // Finishing before starting MainActivity means back navigation from the main
                // screen does not return here; on failure the user stays and can tap next again.
                if (responseBean.isSuccess()) {
                    finish();
                    Intent intent = new Intent(RegisterSetTagActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * With five tags and the first and third checked, tags becomes those two tagIds in list order.
     */
    @OnClick({ R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String company = mCompanyEt.getText().toString().trim();

                RegisterTagRequestBean registerTagRequestBean = new RegisterTagRequestBean();
                registerTagRequestBean.setCompanyName(company);

                List<String> tags = new ArrayList<>();
                for(int i = 0; i < mAdapter.getData().size(); i ++) {
                    if(mAdapter.getData().get(i).isCheck()) {
                        tags.add(mAdapter.getData().get(i).getTagId());
                    }
                }

                // Returns before showLoading, so with nothing checked no request is sent and no
                // loading indicator is left open.
                if(tags.size() <= 0) {
                    ToastUtil.show2Txt("请选择感兴趣的内容");
                    return;
                }

                registerTagRequestBean.setTagIds(tags);
                showLoading();
                newRegisterViewModel.registerSaveTags(registerTagRequestBean);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
