/*
 * Supplies the loan-status refresh contract's view and model to a Dagger graph. The view comes
 * from the constructor, and the graph creates the RefreshLoanStatusModel that provideUserModel
 * returns.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.RefreshLoanStatusContract;
import com.quatatra.etamine.mvp.model.RefreshLoanStatusModel;

import dagger.Provides;

@dagger.Module
public class RefreshLoanStatusModule {

    /**
     * Returned unchanged by provideUserView, so it must be non-null before the component injects
     * anything.
     */
    private RefreshLoanStatusContract.View mView;

    /**
     * 构造方法
     *
     * @param view
     */
    public RefreshLoanStatusModule(RefreshLoanStatusContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    RefreshLoanStatusContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    RefreshLoanStatusContract.Model provideUserModel(RefreshLoanStatusModel model) {
        return model;
    }
}
