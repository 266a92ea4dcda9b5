/*
 * Fragment-scoped Dagger component that wires MarketIndexFragment from MarketIndexFragmentModule
 * together with whatever AppComponent exposes.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.MarketIndexFragmentModule;
import com.quatatra.etamine.market.fragment.MarketIndexFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MarketIndexFragmentModule.class, dependencies = AppComponent.class)
public interface MarketIndexFragmentComponent {
    void inject(MarketIndexFragment fragment);
}
