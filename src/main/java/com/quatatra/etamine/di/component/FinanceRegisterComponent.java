/*
 * Declares the activity-scoped injector for FinanceRegisterActivity; it combines
 * FinanceRegisterModule bindings with whatever AppComponent exposes, and its single inject method
 * fills the activity's injected fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.FinanceRegisterModule;
import com.quatatra.etamine.mvp.ui.activity.FinanceRegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FinanceRegisterModule.class, dependencies = AppComponent.class)
public interface FinanceRegisterComponent {
    void inject(FinanceRegisterActivity activity);
}
