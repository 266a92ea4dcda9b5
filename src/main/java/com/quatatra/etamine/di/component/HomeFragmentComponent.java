/*
 * Injector for HomeFragment and HomeNewFragment; it combines HomeFragmentModule and BannerModule
 * bindings with those AppComponent exposes.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.HomeFragmentModule;
import com.quatatra.etamine.home.fragment.HomeFragment;
import com.quatatra.etamine.home.fragment.HomeNewFragment;

import dagger.Component;

/**
 * Carries both ActivityScope and FragmentScope, so module bindings marked with either annotation
 * are accepted and cached per component instance.
 */
@ActivityScope
@FragmentScope
@Component(modules = {HomeFragmentModule.class, BannerModule.class}, dependencies = AppComponent.class)
public interface HomeFragmentComponent {
    void inject(HomeNewFragment fragment);

    void inject(HomeFragment fragment);
}
