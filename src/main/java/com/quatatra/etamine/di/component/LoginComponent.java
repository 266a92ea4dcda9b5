/*
 * Activity-scoped injector for LoginActivity, taking bindings from LoginModule and from
 * AppComponent's exposed methods to fill the activity's fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.LoginModule;
import com.quatatra.etamine.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
