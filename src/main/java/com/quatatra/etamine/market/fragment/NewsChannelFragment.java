/*
 * Blank tab page: newInstance stores the given bundle as the fragment arguments, and onCreateView
 * returns a new FrameLayout with no children. Nothing here reads the arguments.
 */
package com.quatatra.etamine.market.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Empty page behind a news-channel tab; the news list itself belongs to MarketNewsFragment.
 */
public class NewsChannelFragment extends Fragment {

    public static NewsChannelFragment newInstance(Bundle args) {
        NewsChannelFragment fragment = new NewsChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container and saved state go unused, and nothing is attached to the container here.
        return new FrameLayout(inflater.getContext());
    }
}
