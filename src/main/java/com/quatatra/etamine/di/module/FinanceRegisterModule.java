/*
 * Dagger module for FinanceRegisterContract. It keeps the View given to its constructor and
 * provides it, and it binds the contract's Model to an injected FinanceRegisterModel. Both
 * bindings are ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.FinanceRegisterContract;
import com.quatatra.etamine.mvp.model.FinanceRegisterModel;

import dagger.Provides;

@dagger.Module
public class FinanceRegisterModule {

    private FinanceRegisterContract.View mView;

    public FinanceRegisterModule(FinanceRegisterContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    FinanceRegisterContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    FinanceRegisterContract.Model provideUserModel(FinanceRegisterModel model) {
        return model;
    }
}
