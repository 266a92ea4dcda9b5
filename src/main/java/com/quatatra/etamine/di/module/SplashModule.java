/*
 * Dagger module for the splash screen. It binds the constructor's view as SplashContract.View and
 * the injected SplashModel as SplashContract.Model, each under the activity scope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.SplashContract;
import com.quatatra.etamine.mvp.model.SplashModel;

import dagger.Provides;

@dagger.Module
public class SplashModule {
    private SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SplashContract.Model provideUserModel(SplashModel model) {
        return model;
    }
}
