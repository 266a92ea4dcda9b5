/*
 * Supplies the profile fragment contract's view and model to a Dagger graph under fragment scope.
 * The fragment passes itself in as the view, and the graph builds the MeFragmentModel.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.MeFragmentContract;
import com.quatatra.etamine.mvp.model.MeFragmentModel;

import dagger.Provides;

@dagger.Module
public class MeFragmentModule {

    /**
     * Returned unchanged by provideUserView, so it must be non-null when injection runs.
     */
    private MeFragmentContract.View mLoginView;

    public MeFragmentModule(MeFragmentContract.View view) {
        this.mLoginView = view;
    }

    @FragmentScope
    @Provides
    MeFragmentContract.View provideUserView() {
        return this.mLoginView;
    }

    @FragmentScope
    @Provides
    MeFragmentContract.Model provideUserModel(MeFragmentModel model) {
        return model;
    }

}
