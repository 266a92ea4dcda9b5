/*
 * Dagger module for the shopping cart screen. It hands out the view given to its constructor, and
 * binds the injected ShoppingCartModel as the contract's Model, both scoped to the activity.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ShoppingCartContract;
import com.quatatra.etamine.mvp.model.ShoppingCartModel;

import dagger.Provides;

@dagger.Module
public class ShoppingCartModule {

    private ShoppingCartContract.View mView;

    public ShoppingCartModule(ShoppingCartContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    ShoppingCartContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    ShoppingCartContract.Model provideUserModel(ShoppingCartModel model) {
        return model;
    }
}
