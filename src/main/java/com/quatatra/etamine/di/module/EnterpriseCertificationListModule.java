/*
 * Dagger module for EnterpriseCertificationListContract. It keeps the View passed to its
 * constructor and provides it, and it binds the contract's Model to an injected
 * EnterpriseCertificationListModel. Both bindings are FragmentScope, so they are reused within
 * that scope's component.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.EnterpriseCertificationListContract;
import com.quatatra.etamine.mvp.model.EnterpriseCertificationListModel;

import dagger.Provides;

@dagger.Module
public class EnterpriseCertificationListModule {

    private EnterpriseCertificationListContract.View mView;

    public EnterpriseCertificationListModule(EnterpriseCertificationListContract.View mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    EnterpriseCertificationListContract.View provideUserView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    EnterpriseCertificationListContract.Model provideUserModel(EnterpriseCertificationListModel model) {
        return model;
    }
}
