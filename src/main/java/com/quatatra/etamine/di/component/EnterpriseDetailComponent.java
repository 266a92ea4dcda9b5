/*
 * Activity-scoped Dagger component that uses EnterpriseDetailModule plus AppComponent's exported
 * bindings to fill the @Inject fields of EnterpriseDetailActivity.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.EnterpriseDetailModule;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseDetailActivity;

import dagger.Component;

@ActivityScope
@Component(modules = EnterpriseDetailModule.class, dependencies = AppComponent.class)
public interface EnterpriseDetailComponent {
    void inject(EnterpriseDetailActivity activity);
}
