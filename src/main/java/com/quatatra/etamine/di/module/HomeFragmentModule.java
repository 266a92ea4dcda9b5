/*
 * Dagger module for HomeFragmentContract. It keeps the View passed to its constructor and provides
 * it, and it binds the contract's Model to the injected HomeFragmentModel. Both bindings are
 * ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.home.contract.HomeFragmentContract;
import com.quatatra.etamine.home.model.HomeFragmentModel;

import dagger.Provides;

@dagger.Module
public class HomeFragmentModule {
    private HomeFragmentContract.View view;

    public HomeFragmentModule(HomeFragmentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeFragmentContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeFragmentContract.Model provideUserModel(HomeFragmentModel model) {
        return model;
    }
}
