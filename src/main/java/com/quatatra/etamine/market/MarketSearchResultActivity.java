/*
 * Shows market search results for a keyword by hosting a MarketFragment, and leads back either to
 * search or to MainActivity. The private initView builds everything from the current intent. It
 * reads "tab" and "keyword", shows the keyword in the search bar, and puts a new MarketFragment
 * flagged isFromSearch into the container. Tapping the search bar opens SearchActivity with the
 * keyword and the fragment's current tab. The toolbar back button and the back key both start
 * MainActivity with position 2 and the stored tab, then finish. onNewIntent reruns the same setup,
 * so a new search replaces the fragment in place.
 */
package com.quatatra.etamine.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.MainActivity;
import com.quatatra.etamine.mvp.ui.activity.SearchActivity;
import com.quatatra.etamine.mvp.ui.popwindow.MoreFunctionPop;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.base.LibBaseActivity;

/**
 * 行情搜索结果界面
 * */
public class MarketSearchResultActivity extends LibBaseActivity implements TextWatcher {

    private ToolBarView toolBarView; //标题
    private LinearLayout mSearchBar; //搜索条
    private EditText mEditText; //搜索输入框

    private FragmentManager mFragmentManager;
    private MarketFragment mMarketFragment;

    protected MoreFunctionPop mMorePop; //更多的弹窗
    private ImageView ivMore;
    /**
     * Set from the "keyword" extra. An intent without that extra keeps the previous value.
     */
    private String defaultStr = ""; //搜索关键词
    /**
     * Set from the "tab" extra and handed back to MainActivity by backToPre.
     */
    private int tab = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_market_search_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Calls the private no-argument initView, not the initView(Bundle) that returns the
        // layout.
        initView();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    //初始化头部搜索框
    private void initEditText() {
        mSearchBar = findViewById(R.id.search_bar);
        mEditText = findViewById(R.id.search_text);
        // The field takes plain text and registers this activity as its watcher, whose three
        // callbacks are empty.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setCursorVisible(true);
        mEditText.setTextIsSelectable(true);
        mEditText.addTextChangedListener(this);

        //跳转至搜索页面
        findViewById(R.id.search_bar).setOnClickListener(view -> {
            // A tap on the bar opens SearchActivity instead of editing the keyword on this screen.
            jumpToSearchActivty();
        });

        mSearchBar.setBackground(getResources().getDrawable(R.drawable.bg_f2f3f5_17));
        mEditText.setHintTextColor(getResources().getColor(R.color.color_a1a4ab));
    }

    //跳转至搜索页面
    private void jumpToSearchActivty() {
        Intent intent = new Intent(MarketSearchResultActivity.this, SearchActivity.class);
        intent.putExtra("formType", 4);
        intent.putExtra("defaultStr", defaultStr);
        // Reads the tab selected inside the hosted fragment, so mMarketFragment must already have
        // been created by initView.
        intent.putExtra("tab", mMarketFragment.mTabLayout.getCurrentTab());
        startActivity(intent);
    }

    //回到上一页
    private void backToPre() {
        //跳转
        Bundle bundle = new Bundle();
        // MainActivity receives position 2 and the tab this screen was opened with.
        bundle.putInt("mCurPos", 2);
        bundle.putInt("tab", tab);
        start(MainActivity.class, bundle);
        // Finishing after the start removes this screen from the back stack.
        finish();
    }

    /**
     * 监听返回键，回到上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here. Returning true skips the default back
        // handling, so the back key always goes through backToPre.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backToPre();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 设置当前Intent，以便之后getIntent时获取到的是最新的Intent
        setIntent(intent);
        // Rebuilds the whole screen from the new intent, including a fresh MarketFragment that
        // replaces the old one.
        initView();
    }

    /**
     * 初始化界面
     * */
    private void initView() {
        BarUtils.setStatusBarLightMode(this, true);
        toolBarView = findViewById(R.id.toolbar);

        //初始化搜索框
        initEditText();

        //主页面
        mFragmentManager = getSupportFragmentManager();

        //退出
        toolBarView.setOnBackClickListener(() -> {
            backToPre();
        });

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromSearch", true);
        // The fragment receives a tab only when the intent carries one; otherwise the bundle has
        // just isFromSearch and the keyword.
        if (getIntent() != null && getIntent().hasExtra("tab")) { //默认tab
            tab = getIntent().getIntExtra("tab", 0);
            bundle.putInt("tab", tab);
        }

        if (getIntent() != null && getIntent().hasExtra("keyword")) {
            defaultStr = getIntent().getStringExtra("keyword");
        }

        // An empty keyword leaves the highlight row hidden and sends the fragment no keyword.
        if (!TextUtils.isEmpty(defaultStr)) {
            bundle.putString("keyword", defaultStr);

            //文字超出十五个字 后面的显示成...
            String newString = defaultStr;
            // Keywords longer than 15 characters are cut to their first 15 characters plus "...".
            // A 20-character keyword, for example, shows 15 characters and then the dots.
            if (defaultStr.length() > 15) {
                newString = defaultStr.substring(0, 15);
                newString += "...";
            }

            //高亮显示关键词
            LinearLayout ll_search_span = mSearchBar.findViewById(R.id.ll_search_span);
            ll_search_span.setVisibility(View.VISIBLE);
            TextView tv_search_span = mSearchBar.findViewById(R.id.tv_search_span);
            tv_search_span.setText(newString);
            // A transparent highlight and LinkMovementMethod are set on the input field while the
            // keyword is shown.
            mEditText.setHighlightColor(getResources().getColor(R.color.transparent));
            mEditText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        mMarketFragment = MarketFragment.newInstance(bundle);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Using replace rather than add keeps exactly one fragment in the container when initView
        // runs again.
        transaction.replace(R.id.market_search_frag_container, mMarketFragment);
        transaction.commit();

        //更多的显示
        ivMore = findViewById(R.id.iv_more);
        ivMore.setOnClickListener(view -> {
            //右上角更多弹窗
            if (null != mMorePop) {
                if (mMorePop.isShowing()) { //显示状态
                    mMorePop.dismiss(); //取消弹窗
                } else {
                    mMorePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                }

            } else { //如果为空，则进行初始化
                // The popup is built on the first tap. Later taps toggle it between shown and
                // dismissed.
                mMorePop = new MoreFunctionPop(this);
                mMorePop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
