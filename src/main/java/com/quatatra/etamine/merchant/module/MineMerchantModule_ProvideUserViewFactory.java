/*
 * Dagger factory exposing the view stored in MineMerchantModule. get() delegates to the static
 * provideUserView with the held module.
 */
package com.quatatra.etamine.merchant.module;

import com.quatatra.etamine.merchant.contract.MineMerchanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineMerchantModule_ProvideUserViewFactory implements Factory<MineMerchanContract.View> {
  private final MineMerchantModule module;

  public MineMerchantModule_ProvideUserViewFactory(MineMerchantModule module) {
    this.module = module;
  }

  @Override
  public MineMerchanContract.View get() {
    return provideUserView(module);
  }

  public static MineMerchantModule_ProvideUserViewFactory create(MineMerchantModule module) {
    return new MineMerchantModule_ProvideUserViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message when the module was built with a null view, so
   * injection fails early.
   */
  public static MineMerchanContract.View provideUserView(MineMerchantModule instance) {
    return Preconditions.checkNotNull(instance.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
