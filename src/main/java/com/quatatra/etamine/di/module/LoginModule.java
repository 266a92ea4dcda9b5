package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.LoginContract;
import com.quatatra.etamine.mvp.model.LoginModel;

import dagger.Provides;

/**
 * Binds the login view passed to the constructor, and LoginModel as the contract model.
 */
@dagger.Module
public class LoginModule {

    private LoginContract.View mView;

    public LoginModule(LoginContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    public LoginContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideUserModel(LoginModel model) {
        return model;
    }
}
