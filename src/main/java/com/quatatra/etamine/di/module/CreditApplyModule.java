/*
 * Dagger module for CreditApplyContract. It keeps the View handed to its constructor and provides
 * it, and it binds the Model interface to the injected CreditApplyModel. Both are FragmentScope
 * rather than ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.CreditApplyContract;
import com.quatatra.etamine.mvp.model.CreditApplyModel;

import dagger.Provides;

@dagger.Module
public class CreditApplyModule {

    private CreditApplyContract.View mView;

    public CreditApplyModule(CreditApplyContract.View view) {
        this.mView = view;
    }

    @FragmentScope
    @Provides
    CreditApplyContract.View provideUserView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    CreditApplyContract.Model provideUserModel(CreditApplyModel model) {
        return model;
    }
}
