/*
 * Dagger module that exposes the view passed at construction as BannerContract.View and binds
 * BannerContract.Model to BannerModel. Both providers are ActivityScope, so one component reuses a
 * single instance of each.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.BannerContract;
import com.quatatra.etamine.mvp.model.BannerModel;

import dagger.Provides;

@dagger.Module
public class BannerModule {
    private BannerContract.View view;

    public BannerModule(BannerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BannerContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BannerContract.Model provideUserModel(BannerModel model) {
        return model;
    }
}
