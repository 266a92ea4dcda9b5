/*
 * Dagger module for GoodsListContract. It keeps the View given at construction and provides it,
 * and it binds the contract's Model to the injected GoodsListModel. Both bindings are
 * ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.GoodsListContract;
import com.quatatra.etamine.mvp.model.GoodsListModel;

import dagger.Provides;

@dagger.Module
public class GoodsListModule {
    private GoodsListContract.View view;

    public GoodsListModule(GoodsListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsListContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GoodsListContract.Model provideUserModel(GoodsListModel model) {
        return model;
    }
}
