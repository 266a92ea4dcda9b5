/*
 * Fragment-scoped Dagger component that fills the injected members of CirclesDemandFragment and
 * CirclesSupplyFragment using CirclesListModule together with the bindings AppComponent exposes.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.CirclesListModule;
import com.quatatra.etamine.mvp.ui.fragment.CirclesDemandFragment;
import com.quatatra.etamine.mvp.ui.fragment.CirclesSupplyFragment;

import dagger.Component;

@FragmentScope
@Component(modules = CirclesListModule.class, dependencies = AppComponent.class)
public interface CirclesListComponent {
    void inject(CirclesDemandFragment fragment);

    void inject(CirclesSupplyFragment fragment);
}
