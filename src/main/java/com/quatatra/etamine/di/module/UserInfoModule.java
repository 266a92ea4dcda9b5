/*
 * Dagger module for the user info screen. It binds the view passed at construction as
 * UserInfoContract.View and the injected UserInfoModel as UserInfoContract.Model, both
 * activity-scoped.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.UserInfoContract;
import com.quatatra.etamine.mvp.model.UserInfoModel;

import dagger.Provides;

@dagger.Module
public class UserInfoModule {
    private UserInfoContract.View view;

    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserInfoContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserInfoContract.Model provideUserModel(UserInfoModel model) {
        return model;
    }
}
