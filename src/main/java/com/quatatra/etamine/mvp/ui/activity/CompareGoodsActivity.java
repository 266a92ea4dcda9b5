/*
 * Shows a screen where the user picks up to three products from four tabbed lists and then opens a
 * detailed comparison of them. Each tab is a CompareFragment told its list kind through a "type"
 * bundle argument, and switching tabs posts a RefreshCompareDataListEvent with the page index. The
 * selection itself lives in the shared CompareGoodsManager list, which this screen clears on
 * start. A RefreshCompareSelectorEvent rebuilds a three-slot strip from that list, and deleting a
 * slot removes its product and posts a DeleteCompareSelectorEvent with the product id. The compare
 * button only goes on when two or more chosen products share one category code.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerCompareComponent;
import com.quatatra.etamine.di.module.CompareModule;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.data.event.DeleteCompareSelectorEvent;
import com.quatatra.etamine.mvp.data.event.FinishSearchEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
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
import com.quatatra.etamine.mvp.ui.fragment.IntegralTaskFragment;
import com.quatatra.etamine.ui.view.NoScrollViewPager;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 他们在比谁
 */
public class CompareGoodsActivity extends CustomBaseActivity<CompareGoodsPresenter> implements CompareGoodsContract.View, View.OnClickListener {

    //产品对比类型（1：查看点赞商品的对比数据，2：查看查看商品的对比数据，3：查看收藏商品的对比数据）
    public static final int COMPARE_TYPE_POPULAR = 0;
    /**
     * Values passed to each CompareFragment under the "type" key; POPULAR, LIKE, HISTORY and
     * FAVORITE back the four tabs in that order.
     */
    public static final int COMPARE_TYPE_LIKE = 1;
    public static final int COMPARE_TYPE_HISTORY = 2;
    public static final int COMPARE_TYPE_FAVORITE = 3;
    public static final int COMPARE_TYPE_SEARCH = 4;
    @BindView(R.id.ll_goBack)
    ImageView llGoBack;
    @BindView(R.id.fl_findGoods)
    LinearLayout mFindGoods;
    @BindView(R.id.home_search_bar)
    LinearLayout mSearchBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewpager;
    //分类标签的标题
    private ArrayList<String> titles = new ArrayList<>();
    //定义比较的商品Fragment配置
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.rv_compare)
    RecyclerView mCompareRv;
    @BindView(R.id.tv_compare)
    TextView mCompareTv;
    //已选商品列表的适配器
    private CompareSelectorAdapter mCompareSelectorAdapter;
    //已选商品的列表
    private List<CompareGoodsSelectorBean> mCompareGoodsList = new ArrayList<>();
    //已选商品数量
    @BindView(R.id.tv_select_count)
    TextView mSelectCountTv;
    private IntegralTaskFragment integralTaskFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompareComponent.builder()
                .appComponent(appComponent)
                .compareModule(new CompareModule(this))
                .build()
                .inject(this);
    }

    /**
     * Makes the status bar transparent with dark icons, then returns the layout resource id for
     * this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        return R.layout.activity_comparegoods;
    }

    /**
     * Clears the shared selection so each visit starts with nothing chosen, then builds the search
     * bar, the tabs and the selector strip. The top bar gets a top margin equal to the status bar
     * height because the bar is transparent and would otherwise sit under it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.lib_white));
        BarUtils.addMarginTopEqualStatusBarHeight(mFindGoods);
        CompareGoodsManager.getInstance().mGoodsList.clear();
        initSearchBar();
        initFragment();
        initCompareSelector();
    }

    /**
     * 初始化Fragment相关
     */
    private void initFragment() {
        // Emptied first so a repeated call does not add a second set of pages and titles.
        fragments.clear();
        titles.clear();

        titles.add(getString(R.string.compare_hot));
        titles.add(getString(R.string.compare_like));
        titles.add(getString(R.string.compare_see));
        titles.add(getString(R.string.compare_praise));

        // Bundle i goes to fragment i, and fragment i sits under title i, so the tab at index 0
        // shows POPULAR data, index 1 LIKE, index 2 HISTORY and index 3 FAVORITE.
        Bundle mBundle1 = new Bundle();
        mBundle1.putInt("type", COMPARE_TYPE_POPULAR);
        Bundle mBundle2 = new Bundle();
        mBundle2.putInt("type", COMPARE_TYPE_LIKE);
        Bundle mBundle3 = new Bundle();
        mBundle3.putInt("type", COMPARE_TYPE_HISTORY);
        Bundle mBundle4 = new Bundle();
        mBundle4.putInt("type", COMPARE_TYPE_FAVORITE);

        CompareFragment compareFragment1 = CompareFragment.newInstance(mBundle1);
        CompareFragment compareFragment2 = CompareFragment.newInstance(mBundle2);
        CompareFragment compareFragment3 = CompareFragment.newInstance(mBundle3);
        CompareFragment compareFragment4 = CompareFragment.newInstance(mBundle4);

        fragments.add(compareFragment1);
        fragments.add(compareFragment2);
        fragments.add(compareFragment3);
        fragments.add(compareFragment4);

        //定义适配器
        CompareGoodsPagerAdapter mPagerAdapter = new CompareGoodsPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewpager.setAdapter(mPagerAdapter);

        try {
            // The pager keeps one page on each side of the current one; pages farther away may
            // have their views dropped and rebuilt when revisited.
            mViewpager.setOffscreenPageLimit(1);
        } catch (Exception e) {
            e.getStackTrace();
            LogUtils.e(e.getMessage());
        }

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Broadcasts the newly shown page index, 0 to 3 in tab order, as a
                // RefreshCompareDataListEvent.
                EventBusUtil.post(new RefreshCompareDataListEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must come after setAdapter, since the tab layout takes its tabs and titles from the
        // pager's adapter.
        mTabLayout.setViewPager(mViewpager);
    }

    /**
     * 初始化当前已选商品列表
     */
    private void initCompareSelector() {
        // Three empty slots appear before anything is chosen; with a three-column grid each slot
        // fills one cell.
        for (int i = 0; i <3; i++) {
            mCompareGoodsList.add(new CompareGoodsSelectorBean());
        }
        mCompareSelectorAdapter = new CompareSelectorAdapter(this);
        mCompareRv.setHasFixedSize(true);
        mCompareRv.setLayoutManager(new GridLayoutManager(this, 3));
        mCompareRv.setAdapter(mCompareSelectorAdapter);
        mCompareSelectorAdapter.replaceData(mCompareGoodsList);
        mCompareSelectorAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the delete icon acts. An empty slot has no product and never
                        // matches, so tapping it does nothing. On a match the product is removed
                        // from the shared list, the slot is emptied but kept, and the count is
                        // redrawn. For example, with shared [A, B], deleting slot 0 leaves shared
                        // [B], slot 0 blank, slot 1 still B and the text "1/3". Slots are not
                        // repacked until the next refresh event. The break stops after the first
                        // id match.
                        if (view.getId() == R.id.iv_pic_delete) {
                            CompareGoodsSelectorBean mBean = mCompareSelectorAdapter.getData().get(position);
                            for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                                if (null != mBean.getProductBean() && mBean.getProductBean().getId().equals(CompareGoodsManager.getInstance().mGoodsList.get(i).getId())) {
                                    String id = mBean.getProductBean().getId();
                                    CompareGoodsManager.getInstance().mGoodsList.remove(i);
                                    mBean.setProductBean(null);
                                    mCompareSelectorAdapter.notifyItemChanged(position);
                                    mSelectCountTv.setText(CompareGoodsManager.getInstance().mGoodsList.size()+"/3");
                                    EventBusUtil.post(new DeleteCompareSelectorEvent(id));
                                    break;
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * 初始化搜索框
     */
    private void initSearchBar() {
        llGoBack.setOnClickListener(this);
        mSearchBar.setOnClickListener(this);
        // The EditText handles its own taps, so it needs its own listener to open search as well.
        EditText textView = mSearchBar.findViewById(R.id.search_text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });
    }


    /**
     * 进入搜索页面
     */
    private void startSearch() {
        // Passes formType 1 to SearchActivity; zero animation resources make the switch without a
        // transition.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("formType", 1);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }


    @OnClick({R.id.tv_compare})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_compare:
                // Needs at least two chosen products. Each later product's category code is
                // checked against the first, and the first mismatch shows a toast and stops. For
                // example, codes [x, x, y] fail at index 2, so nothing opens. A null list or a
                // size of 0 or 1 gets the "choose two or more" toast.
                if (CompareGoodsManager.getInstance().mGoodsList != null && CompareGoodsManager.getInstance().mGoodsList.size() > 1) {
                    //进入比较界面
                    boolean isCompare = true;
                    for (int i = 1; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                        if (!CompareGoodsManager.getInstance().mGoodsList.get(0).getCategory().getCode().equals(CompareGoodsManager.getInstance().mGoodsList.get(i).getCategory().getCode())) {
                            isCompare = false;
                            ToastUtil.show2Txt("所选商品不为同一种类型");
                            break;
                        }
                    }
                    if (isCompare) {
                        start(CompareGoodsDetailActivity.class);
                    }
                } else {
                    ToastUtil.show2Txt("请选择两个及以上商品");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Presenter callbacks required by CompareGoodsContract.View; this screen takes no action on
     * any of them.
     */
    @Override
    public void failCategory() {

    }

    @Override
    public void failCompare() {

    }

    @Override
    public void failList() {

    }

    @Override
    public void responseCategory(List<CompareCategoryResultBean> category) {

    }

    @Override
    public void responseCompare(CompareProductResultBean compareProductResultBean) {

    }

    @Override
    public void responseList(YSBaseListResponse<ProductBean> response) {

    }

    /**
     * The back icon posts FinishSearchEvent and closes without animation, the same as
     * onBackPressed; the search bar opens search.
     */
    @Override
    public void onClick(View view) {
        if (view == llGoBack) {
            EventBusUtil.post(new FinishSearchEvent());
            finish();
            overridePendingTransition(0, 0);
        } else if (view == mSearchBar) {
            startSearch();
        }
    }

    /**
     * Delivered on the main thread, so the adapter and count text can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRefreshCompareSelectorEvent(RefreshCompareSelectorEvent event) {
        RefreshGoodSelector();
    }

    /**
     * 刷新当前已选商品列表
     */
    private void RefreshGoodSelector() {
        if (CompareGoodsManager.getInstance().mGoodsList != null) {
            mCompareGoodsList.clear();
            for (int i = 0; i < 3; i++) {
                mCompareGoodsList.add(new CompareGoodsSelectorBean());
            }
            for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                if (mCompareGoodsList.size() > i) {
                    mCompareGoodsList.get(i).setProductBean(CompareGoodsManager.getInstance().mGoodsList.get(i));
                }
            }
            mCompareSelectorAdapter.replaceData(mCompareGoodsList);
            mSelectCountTv.setText(CompareGoodsManager.getInstance().mGoodsList.size()+"/3");
        }
    }

    /**
     * Posts FinishSearchEvent before closing, matching the back icon, and closes without
     * animation.
     */
    @Override
    public void onBackPressed() {
        EventBusUtil.post(new FinishSearchEvent());
        finish();
        overridePendingTransition(0, 0);
    }

}
