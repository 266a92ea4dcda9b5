package com.quatatra.etamine.home;

import android.content.Intent;
import android.os.Bundle;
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
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityManagerUtil;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.flutter.fragment.UserCenterFlutterFragment;
import com.quatatra.etamine.home.bean.ShowApproceBean;
import com.quatatra.etamine.home.fragment.HomeNewFragment;
import com.quatatra.etamine.home.fragment.MessageCenterFragment;
import com.quatatra.etamine.im.event.UnReadNumEvent;
import com.quatatra.etamine.market.MarketFragment;
import com.quatatra.etamine.mvp.data.event.FinishMainActivityEvent;
import com.quatatra.etamine.mvp.data.event.HelpVoiceEvent;
import com.quatatra.etamine.mvp.data.event.NotificationApproveHomeEvent;
import com.quatatra.etamine.mvp.model.bean.AssistantWakeUpBean;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.ui.fragment.CategoryListFragment;
import com.quatatra.etamine.mvp.ui.fragment.HomeOrderFragment;
import com.quatatra.etamine.mvp.ui.popwindow.IsWakeUpPop;
import com.quatatra.etamine.mvvm.viewmodel.AssistantViewModel;
import com.quatatra.etamine.mvvm.viewmodel.EnterPriseViewModel;
import com.quatatra.etamine.ui.view.InfoTextView;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.frame.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Buyer main shell: tabs home, store, market, messages, orders and mine (the user centre). The
 * "mCurPos" extra picks the tab (0..5), also when the running shell is started again. The record
 * button and a pass-through push open the voice assistant; answers to join-company requests are
 * sent from here.
 */
public class MainActivity extends CustomBaseActivity {

    InfoTextView mHome;
    InfoTextView mStore;
    InfoTextView mMaket;
    InfoTextView mMine;
    ImageView mRecord;
    View mMessageLl;
    FrameLayout mContainer;
    TextView tvUnReadTotal;

    /**
     * Page last recorded as visited, for the page-visit statistics of the tabs.
     */
    public String mLastPV;

    private FragmentManager mFragmentManager;
    private List<Fragment> mFragments;
    private int mCurPos;
    private long exitTime = 0;

    private AssistantViewModel mAssistantViewModel;
    private EnterPriseViewModel mEnterPriseViewModel;
    private IsWakeUpPop mIsWakeUpPop;
    /**
     * The assistant's tips from the server: automaticTips greets, guideTips suggests a phrase.
     */
    private AssistantWakeUpBean mWakeUpBean = new AssistantWakeUpBean();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(this);
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEnterPriseViewModel = new ViewModelProvider(this).get(EnterPriseViewModel.class);
        mAssistantViewModel = new ViewModelProvider(this).get(AssistantViewModel.class);
        mAssistantViewModel.getAssistantWakeUpBeanResult().observe(this, response -> {
            if (response.isSuccess() && response.getBody() != null) {
                mWakeUpBean = response.getBody();
            }
        });
        mAssistantViewModel.getIsServiceWakeUp();
        initFragments();
    }

    private void initFragments() {
        Intent intent = getIntent();
        String valueId = intent.getStringExtra("valueId");
        String isFirst = intent.getStringExtra("isFirst");
        List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mylistBean = (List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) intent.getSerializableExtra("mylistBean");
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();

        mFragments = new ArrayList<>();
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        mFragments.add(HomeNewFragment.newInstance(valueId, mylistBean, isFirst));
        mFragments.add(new CategoryListFragment());
        mFragments.add(MarketFragment.newInstance(new Bundle(extras)));
        mFragments.add(MessageCenterFragment.newInstance(new Bundle(extras)));
        Bundle orderBundle = new Bundle();
        orderBundle.putBoolean("isOldActivity", false);
        mFragments.add(HomeOrderFragment.newInstance(orderBundle));
        mFragments.add(new UserCenterFlutterFragment());
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.home_frag_container, fragment);
        }
        transaction.commit();

        selectTab(intent.getIntExtra("mCurPos", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent.getIntExtra("mCurPos", mCurPos));
    }

    private void selectTab(int position) {
        switch (position) {
            case 1:
                onClick(mStore);
                break;
            case 2:
                onClick(mMaket);
                break;
            case 3:
                onClick(mMessageLl);
                break;
            case 4:
                onClick(findViewById(R.id.home_bottom_order));
                break;
            case 5:
                onClick(mMine);
                break;
            default:
                onClick(findViewById(R.id.cl_bottom_home));
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_bottom_home:
                showTab(0, true);
                break;
            case R.id.home_bottom_store:
                showTab(1, true);
                break;
            case R.id.home_bottom_market:
                showTab(2, true);
                break;
            case R.id.ll_home_bottom_message:
                showTab(3, false);
                break;
            case R.id.home_bottom_order:
                showTab(4, true);
                break;
            case R.id.home_bottom_mine:
                showTab(5, false);
                break;
            case R.id.home_bottom_record:
                showWakeUpPop(IsWakeUpPop.CLICK_WAKEUP_STATUS, mWakeUpBean.getAutomaticTips());
                break;
            default:
                break;
        }
    }

    /**
     * Tabs with their own header image run under the status bar (lightStatusBar false).
     */
    private void showTab(int index, boolean lightStatusBar) {
        if (lightStatusBar) {
            BarUtils.addMarginTopEqualStatusBarHeight(mContainer);
        } else {
            BarUtils.subtractMarginTopEqualStatusBarHeight(mContainer);
        }
        BarUtils.setStatusBarLightMode(this, lightStatusBar);
        mCurPos = index;
        mHome.setSelected(index == 0);
        mStore.setSelected(index == 1);
        mMaket.setSelected(index == 2);
        mMessageLl.setSelected(index == 3);
        findViewById(R.id.home_bottom_order).setSelected(index == 4);
        mMine.setSelected(index == 5);

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                transaction.show(mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
    }

    /**
     * A pop releases its recognizer once dismissed, so each opening gets a new one; the dismissed
     * one stops observing the activity's AssistantViewModel.
     */
    private void showWakeUpPop(int status, String autoTips) {
        if (mIsWakeUpPop != null) {
            mIsWakeUpPop.dismiss();
        }
        mAssistantViewModel.getHelpVoiceResult().removeObservers(this);
        mIsWakeUpPop = new IsWakeUpPop(this);
        mIsWakeUpPop.show(mRecord, status, autoTips, mWakeUpBean.getGuideTips());
    }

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

    /**
     * 退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishMainActivityEvent(FinishMainActivityEvent event) {
        finish();
    }

    /**
     * 未读消息数量变化事件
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

    /**
     * 语音助手透传消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHelpVoiceEvent(HelpVoiceEvent event) {
        showWakeUpPop(IsWakeUpPop.AUTO_WAKEUP_STATUS, event.getContent());
    }

    /**
     * 加入企业审批
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationApproveHomeEvent(NotificationApproveHomeEvent event) {
        ShowApproceBean bean = new ShowApproceBean();
        bean.setStatus(event.getStatus());
        bean.setBusinessId(event.getBusinessId());
        mEnterPriseViewModel.getShowApprove(bean);
    }
}
