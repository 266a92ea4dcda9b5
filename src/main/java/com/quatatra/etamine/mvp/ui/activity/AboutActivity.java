package com.quatatra.etamine.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

public class AboutActivity extends AppCompatActivity {

    ToolBarView toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The status bar changes apply only from API 24 (N) on. Any exception is printed and
        // ignored, so the screen still opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarVisibility(this, true);
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        toolbar = (ToolBarView) findViewById(R.id.toolbar);
        // Back only finishes this screen.
        toolbar.setOnBackClickListener(() -> {
            finish();
        });
    }
}
