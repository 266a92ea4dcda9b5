/*
 * Activity-scoped Dagger component that fills MarketDetailActivity's @Inject fields with bindings
 * from ServiceGoodsModule and AppComponent.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ServiceGoodsModule;
import com.quatatra.etamine.market.MarketDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ServiceGoodsModule.class, dependencies = AppComponent.class)
public interface ServiceGoodsComponent {
    void inject(MarketDetailActivity activity);
}
