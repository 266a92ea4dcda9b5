/*
 * Activity-scoped Dagger component that injects ChangePassWordActivity from ChangePassWordModule,
 * with shared objects reached through the AppComponent dependency.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ChangePassWordModule;
import com.quatatra.etamine.mvp.ui.activity.ChangePassWordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChangePassWordModule.class, dependencies = AppComponent.class)
public interface ChangePassWordComponent {
    void inject(ChangePassWordActivity activity);
}
