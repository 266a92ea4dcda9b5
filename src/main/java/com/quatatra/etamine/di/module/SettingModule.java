/*
 * Binds SettingContract for Dagger under ActivityScope. The View is the constructor argument, and
 * the Model is a SettingModel exposed through the contract interface.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.SettingContract;
import com.quatatra.etamine.mvp.model.SettingModel;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    private SettingContract.View view;

    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingContract.Model provideUserModel(SettingModel model) {
        return model;
    }
}
