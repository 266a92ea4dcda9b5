/*
 * Activity-scoped Dagger component that wires SplashIdActivity from SplashModule and
 * AppComponent's exported bindings.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.SplashModule;
import com.quatatra.etamine.mvp.ui.activity.SplashIdActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashIdActivity activity);
}
