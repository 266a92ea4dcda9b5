package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.base.CustomBaseActivity;

/**
 * Seller's product quotes to update. Only the entry point is restored: the quote screens of the
 * seller mode have no layout or contract in the tree.
 */
public class ProductQuoteActivity extends CustomBaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
