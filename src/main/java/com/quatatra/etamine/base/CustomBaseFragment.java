/*
 * Presenter-typed fragment base that stores its host as a LibBaseActivity in onAttach and forwards
 * share requests to it; the cast throws ClassCastException for any other host.
 */
package com.quatatra.etamine.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.BasePresenter;
import com.quatatra.frame.base.LibBaseActivity;
import com.quatatra.frame.base.LibBaseFragment;

public abstract class CustomBaseFragment<P extends BasePresenter> extends LibBaseFragment<P> {
    protected LibBaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts are CustomBaseActivity screens and the seller shell (a MerchantBaseActivity hosting MarketFragment).
        mActivity = ((LibBaseActivity) context);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showShare(String title,String text,String targetUrl,String imagePath) {
        // Uses the activity stored at attach time; nothing clears it, so it stays set after
        // detach.
        mActivity.showShare(title,text,targetUrl,imagePath);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
