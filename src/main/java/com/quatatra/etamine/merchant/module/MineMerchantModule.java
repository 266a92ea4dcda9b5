/*
 * Dagger module that binds the fragment's view object passed at construction and exposes
 * MineMerchantModel as the contract model, both under fragment scope.
 */
package com.quatatra.etamine.merchant.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.merchant.contract.MineMerchanContract;
import com.quatatra.etamine.merchant.model.MineMerchantModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineMerchantModule {

    /**
     * Held from construction and returned by provideUserView. A null here makes injection fail,
     * because the view factory rejects it.
     */
    private MineMerchanContract.View view;

    public MineMerchantModule(MineMerchanContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineMerchanContract.View provideUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MineMerchanContract.Model provideUserModel(MineMerchantModel model) {
        return model;
    }
}
