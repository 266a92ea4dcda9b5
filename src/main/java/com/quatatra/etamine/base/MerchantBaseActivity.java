/*
 * Base activity for the app's presenter-backed screens. On create it locks portrait on every API
 * level except 8.0, then applies AndroidAutoSize's global density conversion with system font
 * scale excluded. It reports each resume and pause to Umeng analytics so sessions are counted in
 * pairs.
 */
package com.quatatra.etamine.base;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.jess.arms.mvp.BasePresenter;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialogBottomShowLogFragment;
import com.quatatra.etamine.ui.widget.DragFloatLogView;
import com.quatatra.frame.base.LibBaseActivity;
import com.umeng.analytics.MobclickAgent;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public abstract class MerchantBaseActivity<P extends BasePresenter> extends LibBaseActivity<P> {

    private                float                         mAppScaleDensity;
    private                float                         mAppDensity;
    public static final    int                           WIDTH = 375;
    public                 DragFloatLogView              logFloatButton;
    public                 DialogBottomShowLogFragment   dialogBottomShowLogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 8.0 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Set before the conversion below reads it, so converted text sizes ignore the user's
        // system font scale.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // Recomputes this activity's density from the design size configured globally for
        // AutoSize.
        AutoSize.autoConvertDensityOfGlobal(this);
    }

    private void setAutoSize() {
        Application instance = this.getApplication();
        DisplayMetrics displayMetrics = instance.getResources().getDisplayMetrics();
        if (mAppDensity == 0) {
            mAppDensity = displayMetrics.density;
            mAppScaleDensity = displayMetrics.scaledDensity;
            instance.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //字体改变后,修改appScaleDensity
                    if (newConfig != null && newConfig.fontScale > 0) {
                        mAppScaleDensity = instance.getResources()
                                                   .getDisplayMetrics().scaledDensity;
                    }


                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //按设计稿宽度计算最终的density
        float targetDensity = displayMetrics.widthPixels / (float) WIDTH;
        float targetScaleDensity = targetDensity * (mAppScaleDensity / mAppDensity);
        int targetDensityDpi = (int) (160 * targetDensity);
        DisplayMetrics displayMetrics1 = getResources().getDisplayMetrics();
        displayMetrics1.density = targetDensity;
        displayMetrics1.densityDpi = targetDensityDpi;
        displayMetrics1.scaledDensity = targetScaleDensity;

    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟1/2
        MobclickAgent.onResume(this);
        addShowLogButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟2/2
        MobclickAgent.onPause(this);
    }

    public MerchantBaseActivity() {
    }

    private void addShowLogButton() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
