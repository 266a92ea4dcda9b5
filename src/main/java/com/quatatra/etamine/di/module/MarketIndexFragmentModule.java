/*
 * Binds, under FragmentScope, the market index view given to the constructor and the concrete
 * MarketIndexFragmentModel as that contract's view and model.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.market.contract.MarketIndexFragmentContract;
import com.quatatra.etamine.market.model.MarketIndexFragmentModel;

import dagger.Provides;

@dagger.Module
public class MarketIndexFragmentModule {
    /**
     * Set once in the constructor and returned as is by provideUserView; a null here only fails
     * when the view factory checks it.
     */
    private MarketIndexFragmentContract.View view;

    public MarketIndexFragmentModule(MarketIndexFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MarketIndexFragmentContract.View provideUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MarketIndexFragmentContract.Model provideUserModel(MarketIndexFragmentModel model) {
        return model;
    }
}
