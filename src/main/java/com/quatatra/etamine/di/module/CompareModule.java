/*
 * Dagger module for the CompareGoodsContract screen. It keeps the View given to its constructor
 * and provides it, and it binds the Model interface to the injected CompareGoodsModel. Both
 * bindings are ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.CompareGoodsContract;
import com.quatatra.etamine.mvp.model.CompareGoodsModel;

import dagger.Provides;

@dagger.Module
public class CompareModule {
    private CompareGoodsContract.View view;

    public CompareModule(CompareGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompareGoodsContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CompareGoodsContract.Model provideUserModel(CompareGoodsModel model) {
        return model;
    }
}
