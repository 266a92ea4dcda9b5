/*
 * Declares a fragment-scoped injector for MineMerchantFragment. It combines bindings from
 * MineMerchantModule with the app-wide objects that AppComponent exposes.
 */
package com.quatatra.etamine.merchant.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.merchant.module.MineMerchantModule;
import com.quatatra.etamine.merchant.fragment.MineMerchantFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MineMerchantModule.class, dependencies = AppComponent.class)
public interface MineMerchantFragmentComponent {
    void inject(MineMerchantFragment target);
}
