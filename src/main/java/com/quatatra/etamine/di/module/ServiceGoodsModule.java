/*
 * Provides the ServiceGoodsContract View, which is the object passed to the constructor. It also
 * provides the Model, a ServiceGoodsModel returned as the contract interface, and both bindings
 * are ActivityScope.
 */
package com.quatatra.etamine.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.mvp.contract.ServiceGoodsContract;
import com.quatatra.etamine.mvp.model.ServiceGoodsModel;

import dagger.Provides;

@dagger.Module
public class ServiceGoodsModule {
    private ServiceGoodsContract.View view;

    public ServiceGoodsModule(ServiceGoodsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServiceGoodsContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ServiceGoodsContract.Model provideUserModel(ServiceGoodsModel model) {
        return model;
    }
}
