/*
 * Screen shown when a registration application passes. initView sets a light status bar where
 * supported and returns the layout to show. initData makes the toolbar's back action close the
 * screen. Tapping confirm posts a RefreshEvent carrying true through EventBusUtil and then
 * finishes.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.data.event.RefreshEvent;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.WidgetHelp;

/**
 * desc: 注册申请通过页面
 */
public class FinanceRegisterSuccessActivity  extends CustomBaseActivity {
    /**
     * Filled in by FinanceRegisterSuccessActivity_ViewBinding when the layout is bound.
     */
    @BindView(R.id.toolbar)
    ToolBarView toolbar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Light status bar mode is applied only on Android N (API 24) and above. Any exception is
        // caught and printed, so a failure there does not stop the layout id from being returned.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarLightMode(this, true);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return R.layout.activity_finance_register_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar.setOnBackClickListener(() ->
                finish()
        );
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Taps that WidgetHelp reports as a fast double click are ignored, on top of the
        // debouncing done by the binding's listener.
        if (WidgetHelp.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The event is posted before finish so it goes out while this activity is still
                // open.
                EventBusUtil.post(new RefreshEvent(true));
                finish();
                break;
        }

    }


}
