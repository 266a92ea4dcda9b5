/*
 * Dagger module for EnterpriseDetailContract. It keeps the View passed in at construction and
 * provides it, and it binds the contract's Model to the injected EnterpriseDetailModel. Both
 * bindings are ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;
import com.quatatra.etamine.mvp.model.EnterpriseDetailModel;

import dagger.Provides;

@dagger.Module
public class EnterpriseDetailModule {

    private EnterpriseDetailContract.View mView;

    public EnterpriseDetailModule(EnterpriseDetailContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    EnterpriseDetailContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    EnterpriseDetailContract.Model provideUserModel(EnterpriseDetailModel model) {
        return model;
    }
}
