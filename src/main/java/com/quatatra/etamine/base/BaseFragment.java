/*
 * Fragment base that keeps its host as a CustomBaseActivity from onAttach and forwards share
 * requests to it, so showShare needs onAttach to have run first.
 */
package com.quatatra.etamine.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quatatra.frame.base.LibBaseFragment;

public abstract class BaseFragment extends LibBaseFragment {
    protected CustomBaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity type.
        mActivity = ((CustomBaseActivity) context);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showShare(String title,String text,String targetUrl,String imagePath) {
        // If the host does not override CustomBaseActivity.showShare, this call does nothing.
        mActivity.showShare(title,text,targetUrl,imagePath);

    }

}
