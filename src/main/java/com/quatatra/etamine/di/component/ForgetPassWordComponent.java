/*
 * Activity-scoped Dagger component that merges ForgetPassWordModule with AppComponent's bindings
 * and injects them into ForgetPassWordActivity's @Inject fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ForgetPassWordModule;
import com.quatatra.etamine.mvp.ui.activity.ForgetPassWordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPassWordModule.class, dependencies = AppComponent.class)
public interface ForgetPassWordComponent {
    void inject(ForgetPassWordActivity activity);
}
