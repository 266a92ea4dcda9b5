/*
 * Supplies the order-success contract's view and model to a Dagger graph. The caller gives the
 * view to the constructor, and the graph constructs the OrderSucceedModel.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.OrderSucceedContract;
import com.quatatra.etamine.mvp.model.OrderSucceedModel;

import dagger.Provides;

@dagger.Module
public class OrderSucceedModule {

    /**
     * provideUserView returns this exact reference, so it must not be null when the graph asks for
     * it.
     */
    private OrderSucceedContract.View mView;

    public OrderSucceedModule(OrderSucceedContract.View mView) {
        this.mView = mView;
    }

    @ActivityScope
    @Provides
    OrderSucceedContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    OrderSucceedContract.Model provideUserModel(OrderSucceedModel model) {
        return model;
    }
}
