/*
 * Declares an activity-scoped injector that fills ProductAddActivity's injected fields from
 * ProductAddModule bindings and the objects AppComponent exposes.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.merchant.activity.ProductAddActivity;
import com.quatatra.etamine.merchant.module.ProductAddModule;

import dagger.Component;

@ActivityScope
@Component(modules = ProductAddModule.class, dependencies = AppComponent.class)
public interface ProductAddComponent {
    void inject(ProductAddActivity target);
}
