/*
 * Binds the order detail contract types for Dagger. The View is the object passed to the
 * constructor, and the Model is the OrderDetailModel Dagger passes in, widened to the contract
 * interface.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.OrderDetailContract;
import com.quatatra.etamine.mvp.model.OrderDetailModel;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {

    private OrderDetailContract.View mView;

    public OrderDetailModule(OrderDetailContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideUserView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Model provideUserModel(OrderDetailModel model) {
        return model;
    }
}
