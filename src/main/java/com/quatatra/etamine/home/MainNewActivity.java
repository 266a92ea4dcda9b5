package com.quatatra.etamine.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.quatatra.etamine.R;
import com.quatatra.etamine.animation.ActivitySwitcher;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.fragment.HomeNewFragment;
import com.quatatra.etamine.home.fragment.MessageCenterFragment;
import com.quatatra.etamine.home.fragment.MineFragment;
import com.quatatra.etamine.im.event.UnReadNumEvent;
import com.quatatra.etamine.mvp.data.event.FinishMainActivityEvent;
import com.quatatra.etamine.mvp.data.event.WaterMarkEvent;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.ui.fragment.HomeOrderFragment;
import com.quatatra.etamine.ui.view.InfoTextView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewActivity extends CustomBaseActivity {

    /*首页*/
    @BindView(R.id.home_bottom_home)
    InfoTextView mHome;
    @BindView(R.id.home_bottom_message)
    InfoTextView mMessage;
    @BindView(R.id.home_bottom_mine)
    InfoTextView mMine;
    /**
     * 首页订单页面
     */
    @BindView(R.id.home_bottom_order)
    InfoTextView mOrder;

    @BindView(R.id.home_bottom_record)
    ImageView mRecord;

    @BindView(R.id.home_frag_container)
    LinearLayout mContainer;
    private HomeNewFragment mHomeFragment;
    private MessageCenterFragment mMessageCenterFragment;
    /**
     * 首页订单页面
     */
    private HomeOrderFragment homeOrderFragment;

    private MineFragment mMineFragment;
    private FragmentManager mFragmentManager;
    private Unbinder mUnbinder;
    private List<Fragment> mFragments;
    @BindView(R.id.ll_home_bottom_message)
    View mMessageLl;
    private int mCurPos;
    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean;

    private String valueId, isFirst;
    @BindView(R.id.tv_unRead_total)
    TextView tvUnReadTotal;

    private boolean isOnclick = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_home_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragments();
    }

    /**
     * 初始化数据
     */
    private void initFragments() {
        valueId = getIntent().getStringExtra("valueId");
        isFirst = getIntent().getStringExtra("isFirst");
        isOnclick = getIntent().getBooleanExtra("isOnclick", false);
        mylistBean = (List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) getIntent().getSerializableExtra("mylistBean");
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();

        mHomeFragment = HomeNewFragment.newInstance(valueId, mylistBean, isFirst);
        mFragments.add(mHomeFragment);
        transaction.add(R.id.home_frag_container, mHomeFragment);

        mMessageCenterFragment = MessageCenterFragment.newInstance(bundle);
        mFragments.add(mMessageCenterFragment);
        transaction.add(R.id.home_frag_container, mMessageCenterFragment);

        bundle.putBoolean("isOldActivity", false);
        homeOrderFragment = HomeOrderFragment.newInstance(bundle);
        mFragments.add(homeOrderFragment);
        transaction.add(R.id.home_frag_container, homeOrderFragment);

        mMineFragment = MineFragment.newInstance(bundle);
        mFragments.add(mMineFragment);
        transaction.add(R.id.home_frag_container, mMineFragment);
        transaction.commit();

        if (mCurPos == 0) {
            /**首页**/
            onClick(mHome);
        } else if (mCurPos == 1) {
            /**消息中心**/
            onClick(mMessage);
        } else if (mCurPos == 2) {
            /**首页订单**/
            onClick(mOrder);
        } else if (mCurPos == 3) {
            /**个人中心**/
            onClick(mMine);
        }
    }

    @OnClick({R.id.home_bottom_home, R.id.home_bottom_mine, R.id.home_bottom_order, R.id.ll_home_bottom_message})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.home_bottom_home:
                //首页
                BarUtils.addMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, true);
                mCurPos = 0;
                mHome.setSelected(true);
                mMine.setSelected(false);
                mOrder.setSelected(false);
                mMessage.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.ll_home_bottom_message:
                //消息中心
                BarUtils.subtractMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, false);
                mCurPos = 1;
                mHome.setSelected(false);
                mMessage.setSelected(true);
                mOrder.setSelected(false);
                mMine.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.home_bottom_order:
                //首页订单
                BarUtils.addMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, true);
                mCurPos = 2;
                mHome.setSelected(false);
                mMessage.setSelected(false);
                mOrder.setSelected(true);
                mMine.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.home_bottom_mine:
                //我的
                BarUtils.subtractMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, false);
                mCurPos = 3;
                mHome.setSelected(false);
                mMessage.setSelected(false);
                mOrder.setSelected(false);
                mMine.setSelected(true);
                showTabFragment(mCurPos);
                break;

            default:
                break;
        }
    }


    private void showTabFragment(int index) {
        // 隐藏所有的fragment
        hideTabFragment();
        // 显示选择的fragment
        Fragment f = mFragments.get(index);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(f);
        transaction.commit();
    }


    private void hideTabFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show2Txt("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManagerUtil.getInstance().finishAllActivity();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        if (isOnclick)
            ActivitySwitcher.animationIn(findViewById(R.id.ll_newHome), getWindowManager());
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(WaterMarkEvent event) {
        String phone = MemberUtils.getUserInfo().getMobile();
        if (!TextUtils.isEmpty(phone)) {
            if (11 == phone.length()) {
                String nuber = phone.substring(7, 11);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnclick = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnclick = false;
    }


    /**
     * 退出登录事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishMainActivityEvent(FinishMainActivityEvent event) {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 未读消息数量变化事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadNumEvent(UnReadNumEvent event) {
        if (event.getNumber() > 0) {
            tvUnReadTotal.setVisibility(View.VISIBLE);
            if (event.getNumber() > 99) {
                tvUnReadTotal.setTextSize(8);
                tvUnReadTotal.setText("99+");
            } else {
                tvUnReadTotal.setTextSize(10);
                tvUnReadTotal.setText(String.valueOf(event.getNumber()));
            }
        } else {
            tvUnReadTotal.setVisibility(View.GONE);
        }

    }

}
