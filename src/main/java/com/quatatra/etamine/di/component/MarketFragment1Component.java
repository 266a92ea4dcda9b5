/*
 * Injector for MarketFragment1, combining MarketFragment1Module and BannerModule bindings with
 * those AppComponent exposes.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.BannerModule;
import com.quatatra.etamine.di.module.MarketFragment1Module;
import com.quatatra.etamine.market.fragment.MarketFragment1;

import dagger.Component;

/**
 * Declares both ActivityScope and FragmentScope, so scoped bindings under either annotation are
 * cached per component instance.
 */
@ActivityScope
@FragmentScope
@Component(modules = {MarketFragment1Module.class, BannerModule.class}, dependencies = AppComponent.class)
public interface MarketFragment1Component {
    void inject(MarketFragment1 fragment);
}
