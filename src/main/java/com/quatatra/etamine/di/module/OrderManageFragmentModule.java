/*
 * Supplies the OrderManageFragmentContract view and model to Dagger under FragmentScope, so within
 * one fragment-scoped component each binding resolves to a single instance. The view comes from
 * the constructor and the model from Dagger.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.mvp.contract.OrderManageFragmentContract;
import com.quatatra.etamine.mvp.model.OrderManageFragmentModel;

import dagger.Provides;

@dagger.Module
public class OrderManageFragmentModule {

    private OrderManageFragmentContract.View mView;

    public OrderManageFragmentModule(OrderManageFragmentContract.View view) {
        this.mView = view;
    }

    @FragmentScope
    @Provides
    OrderManageFragmentContract.View provideUserView() {
        return this.mView;
    }

    @FragmentScope
    @Provides
    OrderManageFragmentContract.Model provideUserModel(OrderManageFragmentModel model) {
        return model;
    }
}
