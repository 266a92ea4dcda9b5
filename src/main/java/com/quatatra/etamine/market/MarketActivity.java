/*
 * Builds its content in code. A FrameLayout with a fresh view id becomes the content view and
 * receives a MarketFragment made from the launching intent's extras.
 */
package com.quatatra.etamine.market;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.base.CustomBaseActivity;

/**
 * Market screen opened from the home carousel: hosts the market tab (MarketFragment) full screen.
 */
public class MarketActivity extends CustomBaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returning 0 supplies no layout resource; initData sets the content view itself.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        // replace below finds the container by this id, so the id is assigned before the fragment
        // transaction.
        container.setId(View.generateViewId());
        setContentView(container);
        // The fragment is added only on a first start. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Falls back to an empty Bundle so newInstance never receives null.
            Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), MarketFragment.newInstance(bundle))
                    .commit();
        }
    }
}
