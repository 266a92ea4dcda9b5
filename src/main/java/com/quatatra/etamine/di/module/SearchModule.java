/*
 * Binds SearchContract for Dagger under ActivityScope. The View comes from the constructor, and
 * the Model is a SearchModel from the bean package, exposed as the contract interface.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.SearchContract;
import com.quatatra.etamine.mvp.model.bean.SearchModel;

import dagger.Provides;

@dagger.Module
public class SearchModule {
    private SearchContract.View view;

    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchContract.Model provideUserModel(SearchModel model) {
        return model;
    }
}
