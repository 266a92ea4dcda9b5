/*
 * Supplies lifecycle plumbing for its subclasses: EventBus registration held from onCreate to
 * onDestroy, a one-shot lazyLoad gate fed by onResume, setUserVisibleHint and onHiddenChanged, one
 * reused loading dialog behind IView's showLoading and hideLoading, and the compare-list toggle.
 * isLazyLoaded and mLoadingDialog belong to each instance, while the compare list belongs to
 * CompareGoodsManager and is shared by every screen that reads it.
 */
package com.quatatra.frame.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.LoadProgressDialog;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareSelectorEvent;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.List;

/**
 * Base of the app's fragments: registers with EventBus when the fragment has @Subscribe methods,
 * calls lazyLoad once when the fragment is first shown, and offers the loading dialog and the start
 * helpers.
 */
public abstract class LibBaseFragment<P extends IPresenter> extends BaseFragment<P> implements IView {

    /**
     * Bound by MineFragment_ViewBinding (iv_wallet).
     */
    public ImageView ivWallet;
    /**
     * Set once lazyLoad has run and never cleared, so lazyLoad runs at most once per fragment
     * instance.
     */
    private boolean isLazyLoaded;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadProgressDialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // EventBus throws when an already registered object is registered again, so the check
            // keeps a second register call from failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // No @Subscribe method in this fragment: nothing to register.
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All three must hold: resumed, user-visible hint set (ViewPager paging) and not hidden
        // (show/hide transactions). An offscreen ViewPager page resumes with the hint false and
        // loads only when setUserVisibleHint(true) later arrives while it is resumed.
        if (!isLazyLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            // The flag is set before lazyLoad is called, so a visibility callback fired from
            // inside lazyLoad cannot start it a second time.
            isLazyLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Runs once, the first time the fragment is visible to the user.
     */
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses the dialog before the fragment goes, so its window is not left attached to the
        // activity.
        hideLoading();
        super.onDestroy();
    }

    /**
     * Sharing hook; fragments pass it on to their activity.
     */
    public void showShare(String title, String text, String targetUrl, String imagePath) {
    }

    @Override
    public void showLoading() {
        // Skips silently when detached or when the host is finishing, since the dialog needs a
        // live activity window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadProgressDialog(getActivity(), "");
        }
        // Repeated showLoading calls keep a single visible dialog.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.show2Txt(message);
    }

    /**
     * Closes the host activity.
     */
    public void cloes() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Toggles the goods in the shared compare list (at most three), as the activities do; the
     * tapped view needs nothing more, the row is redrawn.
     */
    protected void addCompare(int position, ProductBean bean, BaseQuickAdapter adapter, boolean refreshDataList, View view) {
        // This is the manager's own list, not a copy, so every change made here is seen by all
        // screens that read it.
        List<ProductBean> mGoodsList = CompareGoodsManager.getInstance().mGoodsList;
        // Selected goods are removed by matching id; unselected goods are added only while fewer
        // than three are held, otherwise a toast is shown, so with three held, tapping a fourth
        // changes nothing.
        if (bean.isSelect()) {
            bean.setSelect(false);
            adapter.notifyItemChanged(position);
            for (int i = 0; i < mGoodsList.size(); i++) {
                if (bean.getId().equals(mGoodsList.get(i).getId())) {
                    mGoodsList.remove(i);
                    // Each removal posts the selector refresh, and also the data-list refresh when
                    // refreshDataList is true.
                    EventBusUtil.post(new RefreshCompareSelectorEvent());
                    if (refreshDataList) {
                        EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                    }
                }
            }
        } else if (mGoodsList.size() < 3) {
            bean.setSelect(true);
            adapter.notifyItemChanged(position);
            mGoodsList.add(bean);
            EventBusUtil.post(new RefreshCompareSelectorEvent());
            if (refreshDataList) {
                EventBusUtil.post(new RefreshCompareDataListEvent(-1));
            }
        } else {
            ToastUtil.show2Txt("已超出选中最大个数");
        }
    }

    public void start(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void start(Intent intent) {
        startActivity(intent);
    }

    public void start(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
