/*
 * Binds, under FragmentScope, the view given to the constructor and the concrete
 * MarketFragment1Model as the view and model of MarketFragment1Contract.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.market.contract.MarketFragment1Contract;
import com.quatatra.etamine.market.model.MarketFragment1Model;

import dagger.Provides;

@dagger.Module
public class MarketFragment1Module {
    private MarketFragment1Contract.View view;

    public MarketFragment1Module(MarketFragment1Contract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MarketFragment1Contract.View provideUserView() {
        return this.view;
    }

    /**
     * The model is built by the graph; this method only returns it as the contract interface, so a
     * different implementation means changing this parameter type.
     */
    @FragmentScope
    @Provides
    MarketFragment1Contract.Model provideUserModel(MarketFragment1Model model) {
        return model;
    }
}
