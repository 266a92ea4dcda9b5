/*
 * Binds, under FragmentScope, the inquiry management view given to the constructor and the
 * concrete InquiryManageFragmentModel as that contract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.InquiryManageFragmentContract;
import com.quatatra.etamine.mvp.model.InquiryManageFragmentModel;

import dagger.Provides;

@dagger.Module
public class InquiryManageFragmentModule {

    /**
     * Held for the module's lifetime and returned unchanged by provideUserView; a null here only
     * surfaces when the view factory checks it.
     */
    private InquiryManageFragmentContract.View mView;

    public InquiryManageFragmentModule(InquiryManageFragmentContract.View mView) {
        this.mView = mView;
    }

    @FragmentScope
    @Provides
    InquiryManageFragmentContract.View provideUserView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    InquiryManageFragmentContract.Model provideUserModel(InquiryManageFragmentModel model) {
        return model;
    }
}
