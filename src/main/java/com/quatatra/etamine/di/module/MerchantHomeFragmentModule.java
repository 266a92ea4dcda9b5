/*
 * Binds, under FragmentScope, the merchant home view given to the constructor and the concrete
 * MerchantHomeFragmentModel as MerchantHomeContract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.merchant.contract.MerchantHomeContract;
import com.quatatra.etamine.merchant.model.MerchantHomeFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MerchantHomeFragmentModule {

    private MerchantHomeContract.View view;

    public MerchantHomeFragmentModule(MerchantHomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MerchantHomeContract.View provideUserView() {
        return this.view;
    }

    /**
     * The model is injected by the graph and only exposed here under the contract interface, which
     * is what ties MerchantHomeFragmentModel to MerchantHomeContract.
     */
    @FragmentScope
    @Provides
    MerchantHomeContract.Model provideUserModel(MerchantHomeFragmentModel model) {
        return model;
    }
}
