/*
 * Supplies the RefreshAccessTokenContract View and Model to Dagger under ActivityScope. The View
 * is the object passed to the constructor, and the Model is a RefreshAccessTokenModel exposed
 * through the contract interface.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.RefreshAccessTokenContract;
import com.quatatra.etamine.mvp.model.RefreshAccessTokenModel;

import dagger.Provides;

@dagger.Module
public class RefreshAccessTokenModule {

    private RefreshAccessTokenContract.View mView;

    public RefreshAccessTokenModule(RefreshAccessTokenContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    RefreshAccessTokenContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    RefreshAccessTokenContract.Model provideUserModel(RefreshAccessTokenModel model) {
        return model;
    }
}
