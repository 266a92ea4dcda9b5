/*
 * Activity-scoped Dagger component that joins EnterpriseAddModule with the bindings AppComponent
 * exports, then fills EnterpriseAddActivity's @Inject fields through inject.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.EnterpriseAddModule;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseAddActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EnterpriseAddModule.class, dependencies = AppComponent.class)
public interface EnterpriseAddComponent {
    void inject(EnterpriseAddActivity activity);
}
