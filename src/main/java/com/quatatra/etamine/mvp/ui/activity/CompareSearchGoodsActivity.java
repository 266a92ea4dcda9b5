/*
 * Lets the user search goods, pick up to three of them and compare them. initData reads the
 * "keyWords" extra, wires the search bar, puts a single CompareFragment into a non-swiping pager,
 * and shows three selector slots that mirror CompareGoodsManager's shared goods list. The slots
 * are rebuilt from that list whenever a RefreshCompareSelectorEvent arrives. Deleting from a slot
 * removes the item from the shared list and posts a DeleteCompareSelectorEvent with its id. The
 * compare button starts CompareGoodsDetailActivity only when at least two goods are chosen and all
 * share the first one's category code.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerCompareComponent;
import com.quatatra.etamine.di.module.CompareModule;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.data.event.CompareSearchEvent;
import com.quatatra.etamine.mvp.data.event.DeleteCompareSelectorEvent;
import com.quatatra.etamine.mvp.data.event.FinishSearchEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareSelectorEvent;
import com.quatatra.etamine.mvp.model.bean.CompareCategoryResultBean;
import com.quatatra.etamine.mvp.model.bean.CompareGoodsSelectorBean;
import com.quatatra.etamine.mvp.model.bean.CompareProductResultBean;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvp.presenter.CompareGoodsPresenter;
import com.quatatra.etamine.mvp.ui.adapter.CompareGoodsPagerAdapter;
import com.quatatra.etamine.mvp.ui.adapter.CompareSelectorAdapter;
import com.quatatra.etamine.mvp.ui.fragment.CompareFragment;
import com.quatatra.etamine.ui.view.NoScrollViewPager;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索比较所有商品集合
 * （1）展示比价列表
 * （2）展示对比品牌列表
 */
public class CompareSearchGoodsActivity extends CustomBaseActivity<CompareGoodsPresenter> implements CompareGoodsContract.View, View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.rv_compare)
    RecyclerView mCompareRv;
    /**
     * After setup, mCompareGoodsList holds exactly three slot beans; a slot whose product is null
     * shows as empty.
     */
    private CompareSelectorAdapter mCompareSelectorAdapter;
    private List<CompareGoodsSelectorBean> mCompareGoodsList = new ArrayList<>();

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewpager;

    @BindView(R.id.fl_findGoods)
    LinearLayout mFindGoods;

    @BindView(R.id.ll_goBack)
    ImageView llGoBack;
    @BindView(R.id.home_search_bar)
    LinearLayout mSearchBar;

    @BindView(R.id.tv_compare)
    TextView mCompareTv;

    @BindView(R.id.tv_select_count)
    TextView mSelectCountTv;

    private String keyWords;
    private EditText mEditText;

    /**
     * Tab titles handed to the pager adapter together with fragments.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .compareModule(new CompareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_comparesearch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(mFindGoods);
        // keyWords may be null if the extra is absent; it is passed on to the fragment unchanged.
        keyWords = getIntent().getStringExtra("keyWords");
        initSearchBar();

        initFragment();

        // initCompareSelector must run first, because RefreshGoodSelector calls replaceData on the
        // adapter it creates.
        initCompareSelector();
        RefreshGoodSelector();
    }

    private void initFragment() {
        fragments.clear();
        titles.clear();
        titles.add(getString(R.string.compare_hot));
        titles.add(getString(R.string.compare_like));
        titles.add(getString(R.string.compare_see));
        titles.add(getString(R.string.compare_praise));

        Bundle bundle = new Bundle();
        // The fragment receives type 4 and the search keywords through its arguments bundle.
        bundle.putInt("type", 4);
        bundle.putString("keyWords", keyWords);
        CompareFragment fragment = CompareFragment.newInstance(bundle);

        fragments.add(fragment);
        // Swiping between pages is switched off, so only code can change the shown page.
        mViewpager.setNoScroll(true);
        CompareGoodsPagerAdapter mCompareGoodsPagerAdapter = new CompareGoodsPagerAdapter(getSupportFragmentManager(), fragments, titles);

        mViewpager.setAdapter(mCompareGoodsPagerAdapter);

        // Errors from setting the offscreen limit are logged rather than rethrown, so initData
        // still goes on to the selector setup.
        try {
            //这主要是先做预加载
            mViewpager.setOffscreenPageLimit(1);
        } catch (Exception exception) {
            exception.getStackTrace();
            LogUtils.e(exception.getMessage());
        }
    }

    private void initCompareSelector() {
        // Three empty slots match the three-column grid and the "/3" shown in the counter.
        for (int i = 0; i < 3; i++) {
            mCompareGoodsList.add(new CompareGoodsSelectorBean());
        }
        mCompareSelectorAdapter = new CompareSelectorAdapter(CompareSearchGoodsActivity.this);
        mCompareRv.setHasFixedSize(true);
        mCompareRv.setLayoutManager(new GridLayoutManager(this, 3));
        mCompareRv.setAdapter(mCompareSelectorAdapter);
        mCompareSelectorAdapter.replaceData(mCompareGoodsList);


        mCompareSelectorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes the first shared-list entry whose id matches the slot's product.
                // It then empties that slot in place without shifting the others, updates the
                // counter and posts the removed id. With A, B, C selected, deleting B leaves A,
                // empty, C at "2/3" until the next refresh packs the slots to A, C, empty.
                if (view.getId() == R.id.iv_pic_delete) {
                    CompareGoodsSelectorBean bean = mCompareSelectorAdapter.getData().get(position);
                    for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                        // A slot with no product matches nothing, so delete on an empty slot
                        // changes nothing.
                        if (bean.getProductBean() != null && bean.getProductBean().getId().equals(CompareGoodsManager.getInstance().mGoodsList.get(i).getId())) {
                            String adlawID = bean.getProductBean().getId();
                            CompareGoodsManager.getInstance().mGoodsList.remove(i);
                            bean.setProductBean(null);
                            mCompareSelectorAdapter.notifyItemChanged(position);
                            mSelectCountTv.setText(CompareGoodsManager.getInstance().mGoodsList.size() + "/3");
                            //刷新选中数据
                            EventBusUtil.post(new DeleteCompareSelectorEvent(adlawID));
                            break;
                        }
                    }
                }
            }
        });
    }

    private void initSearchBar() {
        llGoBack.setOnClickListener(this);
        mSearchBar.setOnClickListener(this);

        ((EditText) mSearchBar.findViewById(R.id.search_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompareSearchGoodsActivity.this.onClick(mSearchBar);
            }
        });
    }

    @OnClick({R.id.tv_compare})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_compare: //比较
                // With category codes X, X, Y the loop meets Y at index 2, shows the not-same-type
                // toast and starts nothing, while X, X passes. A null list, or one holding zero or
                // one item, falls through to the "select two or more" toast.
                if (CompareGoodsManager.getInstance().mGoodsList != null && CompareGoodsManager.getInstance().mGoodsList.size() > 1) {
                    boolean tag = true;
                    for (int i = 1; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                        if (!CompareGoodsManager.getInstance().mGoodsList.get(0).getCategory().getCode().equals(CompareGoodsManager.getInstance().mGoodsList.get(i).getCategory().getCode())) {
                            tag = false;
                            ToastUtil.show2Txt("所选商品不为同一种类型");
                            break;
                        }
                    }

                    if (tag) {
                        start(CompareGoodsDetailActivity.class);
                    }

                    // Returning here skips the toast below, which is reached only with fewer than
                    // two goods.
                    return;
                }

                ToastUtil.show2Txt("请选择两个及以上商品");
                break;
        }
    }


    @Override
    public void onClick(View view) {
        // Both paths pass 0, 0 so the screen change has no transition animation.
        if (view == llGoBack) {
            finish();
            overridePendingTransition(0, 0);
        } else if (view == mSearchBar) {
            Intent i = new Intent(this, SearchActivity.class);
            startActivity(i);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 品牌选择条数据刷新
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompareSelectorEvent(RefreshCompareSelectorEvent compareSelectorEvent) {
        // Delivered on the main thread by the subscription mode, so the adapter and counter can be
        // updated here directly.
        RefreshGoodSelector();
    }

    /**
     * Rebuilds the slots from the shared list: three fresh empty beans, then item i goes into slot
     * i. Two goods fill slots 0 and 1, leave slot 2 empty and show "2/3"; the size check skips
     * items past index 2.
     */
    private void RefreshGoodSelector() {
        // A null shared list leaves the current slots and counter untouched.
        if (CompareGoodsManager.getInstance().mGoodsList != null) {
            mCompareGoodsList.clear();
            for (int j = 0; j < 3; j++) {
                mCompareGoodsList.add(new CompareGoodsSelectorBean());
            }
            for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                if (mCompareGoodsList.size() > i) {
                    mCompareGoodsList.get(i).setProductBean(CompareGoodsManager.getInstance().mGoodsList.get(i));
                }
            }
            mCompareSelectorAdapter.replaceData(mCompareGoodsList);
            mSelectCountTv.setText(CompareGoodsManager.getInstance().mGoodsList.size() + "/3");
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled: it hides the keyboard from the focused view and posts
        // the typed text as a CompareSearchEvent. Other actions return false so default handling
        // continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
            EventBusUtil.post(new CompareSearchEvent(mEditText.getText().toString()));
            return true;
        }
        return false;
    }


    /**
     * The compare, category and list callbacks of the shared contract do nothing on this screen.
     */
    @Override
    public void responseCompare(CompareProductResultBean compareProductResultBean) {

    }

    @Override
    public void failCompare() {

    }

    @Override
    public void responseCategory(List<CompareCategoryResultBean> list) {

    }

    @Override
    public void failCategory() {

    }

    @Override
    public void responseList(YSBaseListResponse<ProductBean> list) {

    }

    @Override
    public void failList() {

    }


    /**
     * Back press finishes without a transition animation, the same as the back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        // Every destruction of this screen posts a FinishSearchEvent before the base teardown
        // runs.
        EventBusUtil.post(new FinishSearchEvent());

        super.onDestroy();
    }

}
