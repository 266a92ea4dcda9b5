/*
 * Binds, under FragmentScope, the mobile login view passed to the constructor and the concrete
 * LoginMobileModel as that contract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.LoginMobileContract;
import com.quatatra.etamine.mvp.model.LoginMobileModel;

import dagger.Provides;

@dagger.Module
public class LoginMobileModule {

    private LoginMobileContract.View mView;

    public LoginMobileModule(LoginMobileContract.View mView) {
        this.mView = mView;
    }

    /**
     * This method is public, so callers outside this package can also read the stored view
     * directly.
     */
    @FragmentScope
    @Provides
    public LoginMobileContract.View provideUserView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    LoginMobileContract.Model provideUserModel(LoginMobileModel model) {
        return model;
    }
}
