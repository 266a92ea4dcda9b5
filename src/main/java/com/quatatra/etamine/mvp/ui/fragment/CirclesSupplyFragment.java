/*
 * Reuses the whole list of CirclesDemandFragment and changes only the post type it requests,
 * "SALE" instead of "BUY".
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.os.Bundle;

/**
 * 供应信息: the same list as CirclesDemandFragment for supply posts.
 */
public class CirclesSupplyFragment extends CirclesDemandFragment {

    public static CirclesSupplyFragment newInstance(Bundle bundle) {
        // Builds the subclass, so getMomentType and className resolve to this type.
        CirclesSupplyFragment fragment = new CirclesSupplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getMomentType() {
        return "SALE";
    }
}
