/*
 * Dagger module for ConfirmInquiryContract. It keeps the View passed in at construction and
 * provides it, and it binds the contract's Model to an injected ConfirmInquiryModel. Both bindings
 * are ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ConfirmInquiryContract;
import com.quatatra.etamine.mvp.model.ConfirmInquiryModel;

import dagger.Provides;

@dagger.Module
public class ConfirmInquiryModule {

    private ConfirmInquiryContract.View mView;

    public ConfirmInquiryModule(ConfirmInquiryContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    ConfirmInquiryContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    ConfirmInquiryContract.Model provideUserModel(ConfirmInquiryModel model) {
        return model;
    }
}
