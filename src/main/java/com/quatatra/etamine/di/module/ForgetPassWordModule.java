/*
 * Dagger module for ForgetPassWordContract. It keeps the View passed to its constructor and
 * provides it, and it binds the contract's Model to the injected ForgetPassWordModel. Both
 * bindings are ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ForgetPassWordContract;
import com.quatatra.etamine.mvp.model.ForgetPassWordModel;

import dagger.Provides;

@dagger.Module
public class ForgetPassWordModule {
    private ForgetPassWordContract.View view;

    public ForgetPassWordModule(ForgetPassWordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPassWordContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ForgetPassWordContract.Model provideUserModel(ForgetPassWordModel model) {
        return model;
    }
}
