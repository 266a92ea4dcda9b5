/*
 * Dagger module for EnterpriseAddContract. It keeps the View given at construction and provides
 * it, and it binds the contract's Model to the injected EnterpriseAddModel. Both bindings carry
 * ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.EnterpriseAddContract;
import com.quatatra.etamine.mvp.model.EnterpriseAddModel;

import dagger.Provides;

@dagger.Module
public class EnterpriseAddModule {

    private EnterpriseAddContract.View mView;

    public EnterpriseAddModule(EnterpriseAddContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    EnterpriseAddContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    EnterpriseAddContract.Model provideUserModel(EnterpriseAddModel model) {
        return model;
    }
}
