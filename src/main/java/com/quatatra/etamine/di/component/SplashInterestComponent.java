/*
 * Activity-scoped Dagger component that combines SplashModule and HomeFragmentModule for
 * SplashInterestActivity. If both modules bind the same type, Dagger rejects the graph at build
 * time as a duplicate binding.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.di.module.SplashModule;
import com.quatatra.etamine.mvp.ui.activity.SplashInterestActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {SplashModule.class, HomeFragmentModule.class}, dependencies = AppComponent.class)
public interface SplashInterestComponent {
    void inject(SplashInterestActivity activity);
}
