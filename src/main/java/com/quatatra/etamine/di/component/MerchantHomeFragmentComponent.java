/*
 * Declares the Dagger component that builds merchant home dependencies from
 * MerchantHomeFragmentModule plus AppComponent; inject fills a MerchantHomeFragment's fields.
 */
package com.quatatra.etamine.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.scope.FragmentScope;
import com.quatatra.etamine.di.module.MerchantHomeFragmentModule;
import com.quatatra.etamine.merchant.fragment.MerchantHomeFragment;

import dagger.Component;

@FragmentScope
@ActivityScope
@Component(
  modules = MerchantHomeFragmentModule.class,
  dependencies = AppComponent.class
)
public interface MerchantHomeFragmentComponent {
    void inject(MerchantHomeFragment fragment);
}
