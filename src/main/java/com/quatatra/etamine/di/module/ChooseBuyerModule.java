/*
 * Dagger module that exposes the mView given at construction as ChooseBuyerContract.View and binds
 * the Model interface to ChooseBuyerModel. Both are ActivityScope, so each is reused within one
 * component.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ChooseBuyerContract;
import com.quatatra.etamine.mvp.model.ChooseBuyerModel;

import dagger.Provides;

@dagger.Module
public class ChooseBuyerModule {

    private ChooseBuyerContract.View mView;

    public ChooseBuyerModule(ChooseBuyerContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    ChooseBuyerContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    ChooseBuyerContract.Model provideUserModel(ChooseBuyerModel model) {
        return model;
    }
}
