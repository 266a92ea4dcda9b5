/*
 * Binds, under ActivityScope, the inquiry detail view given to the constructor and the concrete
 * InquiryDetailModel as the contract's view and model types.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.InquiryDetailContract;
import com.quatatra.etamine.mvp.model.InquiryDetailModel;

import dagger.Provides;

@dagger.Module
public class InquiryDetailModule {

    private InquiryDetailContract.View mView;

    public InquiryDetailModule(InquiryDetailContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    InquiryDetailContract.View provideUserView() {
        return this.mView;
    }

    /**
     * The model argument is built by the graph, and this method only exposes it under the contract
     * interface.
     */
    @ActivityScope
    @Provides
    InquiryDetailContract.Model provideUserModel(InquiryDetailModel model) {
        return model;
    }
}
