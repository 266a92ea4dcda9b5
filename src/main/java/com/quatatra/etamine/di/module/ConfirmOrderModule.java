/*
 * Dagger module for ConfirmOrderContract. It keeps the View supplied at construction and provides
 * it, and it binds the contract's Model to an injected ConfirmOrderModel. Both bindings are
 * ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ConfirmOrderContract;
import com.quatatra.etamine.mvp.model.ConfirmOrderModel;

import dagger.Provides;

@dagger.Module
public class ConfirmOrderModule {

    private ConfirmOrderContract.View mView;

    public ConfirmOrderModule(ConfirmOrderContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    ConfirmOrderContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    ConfirmOrderContract.Model provideUserModel(ConfirmOrderModel model) {
        return model;
    }
}
