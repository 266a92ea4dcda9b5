package com.quatatra.etamine.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.quatatra.etamine.R;
import com.quatatra.etamine.animation.ActivitySwitcher;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.fragment.HomeFragment;
import com.quatatra.etamine.home.fragment.MessageCenterFragment;
import com.quatatra.etamine.home.fragment.MineFragment;
import com.quatatra.etamine.home.util.XFUtils;
import com.quatatra.etamine.im.event.UnReadNumEvent;
import com.quatatra.etamine.mvp.data.event.FinishMainActivityEvent;
import com.quatatra.etamine.mvp.data.event.WaterMarkEvent;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.ui.activity.GoodsListActivity;
import com.quatatra.etamine.ui.view.InfoTextView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MainOldActivity extends CustomBaseActivity implements XFUtils.onTranscodingResult {


    @BindView(R.id.home_bottom_home)
    InfoTextView mHome;
    @BindView(R.id.home_bottom_mine)
    InfoTextView mMine;

    /**
     * 录制按钮
     */
    @BindView(R.id.home_bottom_record)
    ImageView mRecord;

    @BindView(R.id.home_frag_container)
    FrameLayout mContainer;


    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private MessageCenterFragment mMessageCenterFragment;
    private FragmentManager mFragmentManager;
    private Unbinder mUnbinder;
    private List<Fragment> mFragments;
    private int mCurPos;
    private XFUtils xfUtils;

    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean;
    private String valueId, isFirst;

    @BindView(R.id.tv_unRead_total)
    TextView tvUnReadTotal;

    private boolean isOnclick = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragments();
        initXFData();
    }

    @Override
    protected void onResume() {
        if (isOnclick) {
            ActivitySwitcher.backAnimationIn(findViewById(R.id.ll_newHome), getWindowManager());
        }
        super.onResume();
    }

    private void initFragments() {
        valueId = getIntent().getStringExtra("valueId");
        isFirst = getIntent().getStringExtra("isFirst");
        isOnclick = getIntent().getBooleanExtra("isOnclick", false);
        mylistBean = (List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) getIntent().getSerializableExtra("mylistBean");
        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = getIntent().getExtras();

        //首页
        mHomeFragment = HomeFragment.newInstance(valueId, mylistBean, isFirst);
        mFragments.add(mHomeFragment);
        transaction.add(R.id.home_frag_container, mHomeFragment);

        //消息
        mMessageCenterFragment = MessageCenterFragment.newInstance(bundle);
        mFragments.add(mMessageCenterFragment);
        transaction.add(R.id.home_frag_container, mMessageCenterFragment);

        //我的
        mMineFragment = MineFragment.newInstance(bundle);
        mFragments.add(mMineFragment);
        transaction.add(R.id.home_frag_container, mMineFragment);

        transaction.commit();

        if (mCurPos == 0) {
            onClick(mHome);
        } else if (mCurPos == 1) {
            onClick(mRecord);
        } else if (mCurPos == 2) {
            onClick(mMine);
        }

    }

    @OnClick({R.id.home_bottom_home, R.id.home_bottom_record, R.id.home_bottom_mine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_bottom_home:
                //首页

                BarUtils.addMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, true);

                mCurPos = 0;
                mHome.setSelected(true);
                mMine.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.home_bottom_record:
                //消息
                BarUtils.subtractMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, false);

                mCurPos = 1;
                mHome.setSelected(false);
                mMine.setSelected(false);
                showTabFragment(mCurPos);
                break;
            case R.id.home_bottom_mine:
                //我的
                BarUtils.subtractMarginTopEqualStatusBarHeight(mContainer);
                BarUtils.setStatusBarLightMode(this, false);
                mCurPos = 2;
                mHome.setSelected(false);
                mMine.setSelected(true);
                showTabFragment(mCurPos);
                break;

            default:
                break;
        }
    }


    private void initXFData() {
        xfUtils = new XFUtils.Builder()
                .build(this);


        xfUtils.setOnTranscodingResult(this);
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(permission -> {
            if (permission.granted) {
                xfUtils.start(true);
            } else {
                Timber.e("%s is denied.", permission.name);
            }
        });
    }


    @Override
    public void onSuccess(String keyWords) {
        Set<String> set = MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY");
        List<String> list = new ArrayList<>(set);
        list.remove(keyWords);
        list.add(0, keyWords);
        MmkvUtils.getInstance().encodeSet("SEARCH_HISTORY", new HashSet<>(list));
        Intent in = new Intent(this, GoodsListActivity.class);
        in.putExtra("keyWords", keyWords);
        start(in);
    }

    @Override
    public void onFailed(String reason) {

    }

    @Override
    public void onStartRecording() {
    }

    @Override
    public void onEndRecording() {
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
        if (xfUtils != null) {
            xfUtils.release();
        }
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
