/*
 * Dagger module that exposes its constructor's view as ChangePassWordContract.View and binds the
 * Model interface to ChangePassWordModel. Both providers are ActivityScope, giving one instance
 * per component.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ChangePassWordContract;
import com.quatatra.etamine.mvp.model.ChangePassWordModel;

import dagger.Provides;

@dagger.Module
public class ChangePassWordModule {
    private ChangePassWordContract.View view;

    public ChangePassWordModule(ChangePassWordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChangePassWordContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChangePassWordContract.Model provideUserModel(ChangePassWordModel model) {
        return model;
    }
}
