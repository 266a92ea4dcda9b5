/*
 * Activity-scoped Dagger component that injects ShoppingCartActivity using ShoppingCartModule
 * together with the application-level bindings from AppComponent.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ShoppingCartModule;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShoppingCartModule.class, dependencies = AppComponent.class)
public interface ShoppingCartComponent {
    void inject(ShoppingCartActivity shoppingCartActivity);
}
