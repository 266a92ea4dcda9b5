/*
 * Activity-scoped injector for OrderSucceedActivity; it draws on OrderSucceedModule and on what
 * AppComponent exposes to fill the activity's injected fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.OrderSucceedModule;
import com.quatatra.etamine.mvp.ui.activity.OrderSucceedActivity;

import dagger.Component;

@ActivityScope
@Component(modules = OrderSucceedModule.class, dependencies = AppComponent.class)
public interface OrderSucceedComponent {
    void inject(OrderSucceedActivity activity);
}
