/*
 * Binds RegisterContract for Dagger, with both bindings marked ActivityScope. The View is the
 * instance given to the constructor, and the Model is a RegisterModel returned as the contract
 * type.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.RegisterContract;
import com.quatatra.etamine.mvp.model.RegisterModel;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    private RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideUserModel(RegisterModel model) {
        return model;
    }
}
