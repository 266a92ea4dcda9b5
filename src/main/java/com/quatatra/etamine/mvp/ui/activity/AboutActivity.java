/*
 * Shows an about screen whose toolbar back button closes it, and opens either the protocol or the
 * privacy agreement in MarketDetailActivity. Which link opens depends on the id of the clicked
 * view.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.ui.widget.ToolBarView;

import butterknife.ButterKnife;

public class AboutActivity extends AppCompatActivity {

    ToolBarView toolbar;
    TextView tvProtocol;
    TextView tvPolicy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // On API 24 and above the status bar is made visible with dark icons. Any exception from
        // these calls is only printed, so setup still reaches the toolbar lines below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                BarUtils.setStatusBarVisibility(this, true);
                BarUtils.setStatusBarLightMode(this, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The toolbar is looked up by hand after binding, and its back button only finishes this
        // screen.
        toolbar = (ToolBarView) findViewById(R.id.toolbar);
        toolbar.setOnBackClickListener(() -> {
            finish();
        });
    }

    // The agreement links open MarketDetailActivity with sharing off and isVoice true.
    public void onClick(View view) {
        Intent intent = new Intent(this, MarketDetailActivity.class);
        // Any view other than tv_protocol gets the privacy URL. For example, a click on any other
        // id loads PRIVACY_AGREEMENT_URL.
        intent.putExtra("web_url", view.getId() == R.id.tv_protocol ? Api.PROTOCOL_AGREEMENT_URL : Api.PRIVACY_AGREEMENT_URL);
        intent.putExtra("haveShare", false);
        intent.putExtra("isVoice", true);
        startActivity(intent);
    }
}
