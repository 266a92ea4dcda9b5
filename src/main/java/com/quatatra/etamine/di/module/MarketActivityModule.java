/*
 * Supplies the market activity contract's view and model to a Dagger graph. The caller passes the
 * view to the constructor, and the graph creates the MarketActivityModel.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.market.contract.MarketActivityContract;
import com.quatatra.etamine.market.model.MarketActivityModel;

import dagger.Provides;

@dagger.Module
public class MarketActivityModule {
    /**
     * provideUserView returns this reference unchanged, so it must be set before injection.
     */
    private MarketActivityContract.View view;


    public MarketActivityModule(MarketActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MarketActivityContract.View provideUserView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MarketActivityContract.Model provideUserModel(MarketActivityModel model) {
        return model;
    }

}
