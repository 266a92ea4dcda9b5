package com.quatatra.etamine.merchant.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.base.CustomBaseActivity;

/**
 * Quote detail of one inquiry (extras "inquiryId", "goodsId"). Only the entry point is restored: the screen has no layout or contract in the tree.
 */
public class MyQuoteDetailActivity extends CustomBaseActivity {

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
