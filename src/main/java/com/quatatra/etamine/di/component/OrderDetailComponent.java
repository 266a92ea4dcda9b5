/*
 * Activity-scoped Dagger component that uses OrderDetailModule with AppComponent's bindings to
 * inject OrderDetailActivity's fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.OrderDetailModule;
import com.quatatra.etamine.mvp.ui.activity.OrderDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = OrderDetailModule.class, dependencies = AppComponent.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity orderDetailActivity);
}
