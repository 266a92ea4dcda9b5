/*
 * Binds the QueryCustomerAmounContract pair for Dagger under ActivityScope. The View is the
 * instance passed to the constructor, and the Model is a QueryCustomerAmounModel returned as the
 * contract interface.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.QueryCustomerAmounContract;
import com.quatatra.etamine.mvp.model.QueryCustomerAmounModel;

import dagger.Provides;

@dagger.Module
public class QueryCustomerAmounModule {

    private QueryCustomerAmounContract.View mView;

    public QueryCustomerAmounModule(QueryCustomerAmounContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    QueryCustomerAmounContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    QueryCustomerAmounContract.Model provideUserModel(QueryCustomerAmounModel model) {
        return model;
    }
}
