/*
 * Activity-scoped Dagger component injecting ChooseBuyerActivity from ChooseBuyerModule; app-wide
 * objects come through the AppComponent dependency.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.ChooseBuyerModule;
import com.quatatra.etamine.mvp.ui.activity.ChooseBuyerActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ChooseBuyerModule.class, dependencies = AppComponent.class)
public interface ChooseBuyerComponent {
    void inject(ChooseBuyerActivity activity);
}
