package com.quatatra.frame.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.widget.LoadProgressDialog;
import com.quatatra.frame.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the app's screens: after the MVPArms set-up (component, layout, views, initData) it
 * calls setListeners, registers the screen with EventBus when it has @Subscribe methods, and offers
 * the loading dialog and the start/open helpers.
 */
public abstract class LibBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {

    protected Context mContext;
    protected Activity mActivity;
    private LoadProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
        setListeners();
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // No @Subscribe method in this screen: nothing to register.
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dissmissDialog();
        super.onDestroy();
    }

    /**
     * Hook for wiring listeners; runs once after initData.
     */
    protected void setListeners() {
    }

    /**
     * Sharing hook; screens that share override it.
     */
    public void showShare(String title, String text, String targetUrl, String imagePath) {
    }

    /**
     * Screens without the voice assistant call this; the base screen adds no voice entry, so there
     * is nothing to take away.
     */
    protected void removeVoice() {
    }

    /**
     * Boxed, so that screens keeping their own private vibrate(long) do not clash with it.
     */
    protected void vibrate(Long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public void showLoading() {
        showLodingDialog();
    }

    @Override
    public void hideLoading() {
        dissmissDialog();
    }

    public void showLodingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadProgressDialog(this, "");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dissmissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.show2Txt(message);
    }

    public void start(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void start(Intent intent) {
        startActivity(intent);
    }

    public void start(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void start(Bundle bundle, Class<?> cls) {
        start(cls, bundle);
    }

    public void openActivity(Class<?> cls) {
        start(cls);
    }

    /**
     * Opens the screen and closes this one.
     */
    public void openActivityThenKill(Class<?> cls) {
        start(cls);
        finish();
    }

    public void openActivityThenKill(Class<?> cls, Bundle bundle) {
        start(cls, bundle);
        finish();
    }
}
