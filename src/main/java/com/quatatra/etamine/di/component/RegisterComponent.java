/*
 * Activity-scoped Dagger component that injects RegisterActivity and BindPhoneActivity from the
 * same RegisterModule, so both screens resolve identical contract bindings alongside
 * AppComponent's.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.RegisterModule;
import com.quatatra.etamine.mvp.ui.activity.BindPhoneActivity;
import com.quatatra.etamine.mvp.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    void inject(BindPhoneActivity activity);
}
