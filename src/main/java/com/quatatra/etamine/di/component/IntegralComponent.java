/*
 * Activity-scoped Dagger component built from IntegralModule and AppComponent that injects
 * IntegralActivity, IntegralTaskFragment and IntegralDetailFragment. When all three go through one
 * component instance, they receive the same ActivityScope objects.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.IntegralModule;
import com.quatatra.etamine.mvp.ui.activity.IntegralActivity;
import com.quatatra.etamine.mvp.ui.fragment.IntegralDetailFragment;
import com.quatatra.etamine.mvp.ui.fragment.IntegralTaskFragment;

import dagger.Component;

@ActivityScope
@Component(modules = IntegralModule.class, dependencies = AppComponent.class)
public interface IntegralComponent {
    void inject(IntegralActivity activity);

    void inject(IntegralTaskFragment fragment);

    void inject(IntegralDetailFragment fragment);
}
