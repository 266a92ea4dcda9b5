/*
 * Gives Dagger the QueryLoanRecordContract View, which is the object passed in at construction. It
 * also gives the contract Model, a QueryLoanRecordModel Dagger supplies, with each binding marked
 * ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.QueryLoanRecordContract;
import com.quatatra.etamine.mvp.model.QueryLoanRecordModel;

import dagger.Provides;

@dagger.Module
public class QueryLoanRecordModule {

    private QueryLoanRecordContract.View mView;

    public QueryLoanRecordModule(QueryLoanRecordContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    QueryLoanRecordContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    QueryLoanRecordContract.Model provideUserModel(QueryLoanRecordModel model) {
        return model;
    }
}
