/*
 * Binds, under ActivityScope, the view given to the constructor and the concrete IntegralModel as
 * IntegralContract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.IntegralContract;
import com.quatatra.etamine.mvp.model.IntegralModel;

import dagger.Provides;

@dagger.Module
public class IntegralModule {
    private IntegralContract.View view;

    public IntegralModule(IntegralContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IntegralContract.View provideUserView() {
        return this.view;
    }

    /**
     * IntegralModel comes from the graph; this method only exposes it under the contract
     * interface.
     */
    @ActivityScope
    @Provides
    IntegralContract.Model provideUserModel(IntegralModel model) {
        return model;
    }
}
